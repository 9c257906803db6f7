/*
 * Lays out every child at the full size of this layout, starting from its top-left corner, so each
 * child covers the same area and later children draw over earlier ones.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.view.ViewGroup;

public class FillLayout extends ViewGroup {

	public FillLayout(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
		int contentWidth = r - l;
		int contentHeight = b - t;
		// Child bounds are relative to this layout, so they start at 0,0 rather than at l and t.
		for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, contentWidth, contentHeight);
	}

	@Override
	protected void onMeasure(int maxWidth, int maxHeight) {
		super.onMeasure(maxWidth, maxHeight);

		int count = getChildCount();
		for (int i=0; i < count; i++) getChildAt(i).measure(maxWidth, maxHeight);
		setMeasuredDimension(maxWidth, maxHeight);
	}
}
