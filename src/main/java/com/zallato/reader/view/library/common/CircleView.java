/*
 * Shows a horizontal, vertically centred row of CircleDot indicators, one per page. setCount
 * builds the dots and setSelectedIndex marks one of them white. The dots hold a reference back to
 * this view and read dotSize from it when they draw.
 */
package com.zallato.reader.view.library.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class CircleView extends LinearLayout {
	private Context context;

	private int count = 0;
	private int selectedIndex = 0;
	/**
	 * Dot radius in pixels, read by every CircleDot at draw time; each dot's box is twice this.
	 */
	int dotSize = 5;

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		this.context = context;
	}

	public void addDots() {
		// One LayoutParams instance is shared by all dots: a 2 × dotSize square with a 4 px gap on
		// the right.
		LayoutParams params = new LayoutParams(dotSize * 2, dotSize * 2);
		params.rightMargin = 4;
		params.gravity = Gravity.CENTER_VERTICAL;

		for (int i = 0; i < count; i++) {
			CircleDot dot = new CircleDot(this, context, i);

			// A selectedIndex set before the dots exist is applied here, so the call order of
			// setSelectedIndex and setCount does not matter for the first build.
			if (selectedIndex == i) {
				dot.updateSelected(true);
			} else {
				dot.updateSelected(false);
			}

			addView(dot, params);
		}
	}

	public void setCount(int c) {
		count = c;
		this.addDots();
	}

	public void setSelectedIndex(int i) {
		selectedIndex = i;

		for (int index = 0; index < count; index++) {
			// Assumes child position matches the dot's own index, since addDots adds them in order
			// 0 to count − 1.
			CircleDot dot = (CircleDot) this.getChildAt(index);
            if (dot.index == selectedIndex) {
				dot.updateSelected(true);
			} else {
				dot.updateSelected(false);
			}
		}
	}
}
