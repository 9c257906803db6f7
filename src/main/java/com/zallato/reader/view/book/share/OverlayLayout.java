package com.zallato.reader.view.book.share;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/***
 * A ViewGroup that stretches its children over its whole area, keeps the
 * close button in the top right corner and forwards touches to its parent.
 * */

class OverlayLayout extends ViewGroup {

	final ShareOverlay owner;

	public OverlayLayout(ShareOverlay page, Context context) {
		super(context);
		this.owner = page;
	}

	/*** children fill the parent view, the close button sits top right ***/
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		final int width = right - left;
		final int height = bottom - top;
		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			// The close button gets a fixed 30dp square in the top right corner; density 2 on a
			// 600px wide layout gives 540,0 to 600,60.
			if (child == owner.closeButton) {
				// right aligned
				DisplayMetrics displayMetrics = ShareOverlay.appContext.getResources()
						.getDisplayMetrics();
				float density = displayMetrics.density;
				child.layout((int) (width - (30 * density)), 0, width,
						(int) (30 * density));
			} else
				child.layout(0, 0, width, height);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			final View child = getChildAt(i);
			// The close button is not measured here; its size comes only from onLayout.
			if(child == owner.closeButton)
				continue;
			child.measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The parent's onTouchEvent also gets every touch before this view handles it; its result
		// is ignored.
		if (getParent() != null)
			((ViewGroup) getParent()).onTouchEvent(event);

		return super.onTouchEvent(event);
	}
	
	
}
