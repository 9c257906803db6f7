/*
 * Listens to the ToggleButtonLayout scale-down animation. On start it sets animating, so further
 * show or hide calls are dropped. On end or cancel it hides the overlay, detaches the content and
 * clears animating, so the same content can be added again.
 */
package com.zallato.reader.view.book.common;

import android.animation.Animator;
import android.view.View;

class HideAnimatorListener implements Animator.AnimatorListener {
	final ToggleButtonLayout overlay;
	private final View content;

	HideAnimatorListener(ToggleButtonLayout overlay, View content) {
		this.overlay = overlay;
		this.content = content;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		overlay.setVisibility(View.GONE);
		overlay.removeView(content);
		overlay.animating = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		overlay.setVisibility(View.GONE);
		overlay.removeView(content);
		overlay.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		overlay.animating = true;
	}
}
