/*
 * Listener for collapseOut's animator. On start it shows the page controller and clears
 * animatedIn, so a second collapseOut is skipped. On end or cancel it puts the view back into its
 * container, calls onHideEnd and hides the page controller.
 */
package com.zallato.reader.view.book.share;

import android.animation.Animator;
import android.view.View;

class HideAnimationListener implements Animator.AnimatorListener {
	final ShareOverlay owner;

	HideAnimationListener(ShareOverlay overlay) {
		owner = overlay;
	}

	public void onAnimationCancel(Animator animator) {
		owner.detachView();
		owner.container.addView(owner.view);
		owner.onHideEnd();
		owner.pageLayout.pageController.setVisibility(View.GONE);
		owner.animatedIn = false;
	}

	public void onAnimationEnd(Animator animator) {
		owner.detachView();
		owner.container.addView(owner.view);
		owner.onHideEnd();
		owner.pageLayout.pageController.setVisibility(View.GONE);
		owner.animatedIn = false;
	}

	public void onAnimationRepeat(Animator animator) {
	}

	public void onAnimationStart(Animator animator) {
		owner.pageLayout.pageController.setVisibility(View.VISIBLE);
		owner.animatedIn = false;
	}
}
