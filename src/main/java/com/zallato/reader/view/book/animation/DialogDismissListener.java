/*
 * Runs when the full-screen dialog is dismissed. In full-screen play it hides the overlay.
 * Otherwise it moves the view from the dialog back to the page, restores its look and resumes
 * animation.
 */
package com.zallato.reader.view.book.animation;

import android.content.DialogInterface;

/**
 *  响应dialog消除的事件
 * */
class DialogDismissListener implements DialogInterface.OnDismissListener {
	final StateHandler owner;
	DialogDismissListener(StateHandler stateHandler) {
		owner=stateHandler;
	}
	@Override
	public void onDismiss(DialogInterface arg0) {
		if (owner.owner.fullScreenPlaying) {
			owner.owner.hide(false);
		} else {
			// Runs only if the view was moved into dialogLayout. The view is detached, re-added to
			// container, animated in, taken out of cover mode and given dots at the on-page width.
			// Clearing dialogLayout marks it as back on the page.
			if (owner.owner.dialogLayout != null) {
			owner.owner.detachView();
			owner.owner.container.addView(owner.owner.view);
			if(owner.owner.animationMode.equals("keyframe")) {
					owner.owner.animateIn();
			} else {
					owner.owner.animateFade();
			}
            owner.owner.pushView.setCoverMode(false);
            owner.owner.pushView.getAdapter().notifyDataSetChanged();
            if(owner.owner.settings.sliderDisplayed) {
            	double width = owner.owner.settings.scaleBy(owner.owner.settings.model.getWidth(), owner.owner.pageLayout.scale);
            	owner.owner.pageIndicator.layoutDots(width);
            }
			owner.owner.dialogLayout = null;
			}
			owner.owner.dialog.dismiss();
			owner.owner.resumeAnimation();
		}
	}
}
