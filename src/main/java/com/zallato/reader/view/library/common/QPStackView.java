/*
 * Keeps a stack of pages in a ViewFlipper, where the highest child is the newest page. Forward
 * moves play push-right-in for the incoming page and push-left-out for the outgoing one, and
 * backward moves use the mirror pair. The four animations are loaded once in the constructor and
 * swapped onto the flipper before each move. The WithoutAnimation variants clear both slots, and
 * later animated moves set them again.
 */
package com.zallato.reader.view.library.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.zallato.reader.AnimRes;

public class QPStackView extends ViewFlipper {
	private Animation pushLeftIn;
	private Animation pushLeftOut;
	private Animation pushRightIn;
	private Animation pushRightOut;

	public QPStackView(Context context, AttributeSet attrs) {
		super(context, attrs);

		pushLeftIn = AnimationUtils.loadAnimation(context,
				AnimRes.page_push_left_in);
		pushLeftOut = AnimationUtils.loadAnimation(context,
				AnimRes.page_push_left_out);
		pushRightIn = AnimationUtils.loadAnimation(context,
				AnimRes.page_push_right_in);
		pushRightOut = AnimationUtils.loadAnimation(context,
				AnimRes.page_push_right_out);
	}

	public void removeLastPage() {
		int count = this.getChildCount();

		// Keeps at least the bottom page, so a stack of one is left as it is.
		if (count != 1) {
			// remove last child
			this.removeViewAt(count - 1);
		}

		System.gc();
	}

	/**
	 * Drops every page above the displayed one, the last first, so the next push lands on top.
	 */
	public void removeViewsAfterCurrent() {
		for (int i = this.getChildCount() - 1; i > this.getDisplayedChild(); i--) {
			this.removeViewAt(i);
		}
	}

    public void addPage(View view, boolean enableAnimation) {
		this.addView(view);
        if (enableAnimation) {
			// Goes through the override, which sets the push animations before moving to the new
			// child.
			this.showNext();
		} else {
			// Skips the override, so whatever in and out animations were set last stay in effect
			// for this move.
			super.showNext();
		}
	}

	public void showNextWithoutAnimation() {
		this.setInAnimation(null);
		this.setOutAnimation(null);

		super.showNext();
	}

	public void showPreviousWithoutAnimation() {
		this.setInAnimation(null);
		this.setOutAnimation(null);

		super.showPrevious();
	}

	@Override
	public void showNext() {
		this.setInAnimation(pushRightIn);
		this.setOutAnimation(pushLeftOut);

		super.showNext();
	}

	@Override
	public void showPrevious() {
		this.setInAnimation(pushLeftIn);
		this.setOutAnimation(pushRightOut);

		super.showPrevious();
	}
}
