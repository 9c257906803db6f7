/*
 * Listener for expandIn's animator: on start it calls onShowStart, shows the page controller and
 * sets animatedIn, so collapseOut can run and a repeated expandIn is skipped; on end it sets the
 * flag again.
 */
package com.zallato.reader.view.book.share;

import android.animation.Animator;
import android.view.View;

class ShowAnimationListener implements Animator.AnimatorListener {
	final ShareOverlay owner;
	ShowAnimationListener(ShareOverlay overlay) {
		owner = overlay;
	}

	public void onAnimationCancel(Animator animator) {
	}

	public void onAnimationEnd(Animator animator) {
		owner.animatedIn = true;
	}

	public void onAnimationRepeat(Animator animator) {
	}

	public void onAnimationStart(Animator animator) {
		owner.onShowStart();
		owner.pageLayout.pageController.setVisibility(View.VISIBLE);
		owner.animatedIn = true;
	}
}
