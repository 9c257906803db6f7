/*
 * Listens to the ToggleButtonLayout scale-up animation. On start it makes the overlay visible,
 * adds the content to fill it and sets animating, so the content grows with the overlay. End or
 * cancel only clears animating, so the content stays attached until HideAnimatorListener removes
 * it.
 */
package com.zallato.reader.view.book.common;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

class ShowAnimatorListener implements Animator.AnimatorListener {
	final ToggleButtonLayout overlay;
	private final View content;

	ShowAnimatorListener(ToggleButtonLayout overlay, View content) {
		this.overlay = overlay;
		this.content = content;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		overlay.animating = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		overlay.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		overlay.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		overlay.addView(content, layoutParams);
		overlay.animating = true;
	}
}
