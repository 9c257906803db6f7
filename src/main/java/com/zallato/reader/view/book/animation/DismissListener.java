/*
 * Dismiss callback for the full-screen dialog that PageViewHandler builds on message 5; it reaches
 * the PageView through the handler's owner. It clears fullScreenPlaying. When a hide is pending,
 * the element is hidden. Otherwise the view is moved back into its page container with the
 * keyframe or fade animation, and its alternate page data is set to the current page.
 */
package com.zallato.reader.view.book.animation;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener
{
	final PageViewHandler pageViewHandler;

	DismissListener(PageViewHandler pageViewHandler) {
		this.pageViewHandler = pageViewHandler;
	}

	public void onDismiss(DialogInterface dialog) {
		this.pageViewHandler.owner.fullScreenPlaying = false;

		if (this.pageViewHandler.owner.pendingHide) {
			this.pageViewHandler.owner.hide(false);
		}
		else {
			if (this.pageViewHandler.owner.view != null) {
				// The view still sits in the dialog layout, so it is detached before being added
				// to the container again.
				this.pageViewHandler.owner.detachView();

				if (this.pageViewHandler.owner.animationMode.equals("keyframe")) {
					this.pageViewHandler.owner.animateIn();
				} else {
					this.pageViewHandler.owner.animateFade();
				}

				this.pageViewHandler.owner.container.addView(this.pageViewHandler.owner.view);
				this.pageViewHandler.owner.pageContainer
					.setAltPageData((PageContentInfo) this.pageViewHandler.owner.pageData.get(this.pageViewHandler.owner.currentPage));
			}
			this.pageViewHandler.owner.refresh();
		}
	}
}
