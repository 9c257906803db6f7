/*
 * Scrolls horizontally inside an outer scroll view given in parentView, and hands a drag to that
 * parent once the content reaches its left or right edge. A down event records the touch x and
 * blocks the parent from intercepting. Each move compares the new x with the last one and, at an
 * edge, lets the parent intercept and returns false. An up event lets the parent intercept again.
 * scrollToView and resetOverScroll form a pair: the first shifts a view near the left edge and
 * remembers the shift, and the second moves back by it. With parentView null, touch handling is
 * plain HorizontalScrollView behaviour.
 */
package com.zallato.reader.view.library.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class QPCustomHorizontalScrollView extends HorizontalScrollView {

	public HorizontalScrollView parentView;
	int lastTouchX;
	private int overScrollOffset = 0;
	/**
	 * Gap in pixels left between the left edge and a view brought in by scrollToView.
	 */
	int overScrollThreshold = 10;

	public QPCustomHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void setParentInterceptAllowed(boolean allowed) {
		// Inverts the flag because the platform call takes a "disallow" value.
		parentView.requestDisallowInterceptTouchEvent(!allowed);
	}

	/**
	 * Uses the child's width minus this view's width, never below 0.
	 */
	private int computeScrollRange() {
		int scrollRange = 0;
		if (getChildCount() > 0) {
			View child = getChildAt(0);
			scrollRange = Math.max(0, child.getWidth()
					- (getWidth() ));
		}
		return scrollRange;
	}

	public void resetOverScroll() {
		// Passes maxOverScroll 0 for both axes, so the move is clamped to 0..computeScrollRange()
		// and never overshoots.
		overScrollBy(-overScrollOffset, 0, getScrollX(), 0, 0,
				computeScrollRange(), 0, 0, true);
		// Zeroed so a second reset without a new scrollToView moves nothing.
		overScrollOffset = 0;
	}

	public void scrollToView(View v) {
		int scrollX = getScrollX();
		// Example: the view's left at 300 and scrollX 100 give offset 190, so the target is 290
		// and the view ends 10 px from the left edge. If the clamp cuts the move short, the stored
		// offset still holds the full 190.
		overScrollOffset = v.getLeft() - overScrollThreshold - scrollX;

		overScrollBy(overScrollOffset, 0, getScrollX(), 0, 0,
				computeScrollRange(), 0, 0, true);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (parentView == null) {
			return super.onInterceptTouchEvent(ev);
		} else {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				// Seeds lastTouchX, which the move handling in onTouchEvent compares against.
				lastTouchX = (int) ev.getX();
				setParentInterceptAllowed(false);
				return super.onInterceptTouchEvent(ev);
			} else if (ev.getAction() == MotionEvent.ACTION_UP) {
				setParentInterceptAllowed(true);
			} else if(ev.getAction() == MotionEvent.ACTION_CANCEL) {

			}
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View contentView = getChildAt(0);

		if (parentView != null) {
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				// The largest scrollX; with content 1000 px wide and this view 400 px wide it is
				// 600.
				int threshold = contentView.getMeasuredWidth()
						- getMeasuredWidth();
				int curPos = getScrollX();
				int nowX = (int) ev.getX();

				// at an edge the parent takes over the gesture
				if (lastTouchX < nowX) {
					if (curPos <= 0) {
						setParentInterceptAllowed(true);
						return false;
					} else {
						setParentInterceptAllowed(false);
					}
				} else if (lastTouchX > nowX) {
					// A finger moving left scrolls toward the end. At scrollX 600 in the example
					// above, the parent takes over.
					if (curPos >= threshold) {
						setParentInterceptAllowed(true);
						return false;
					} else {
						setParentInterceptAllowed(false);
					}
				}
				lastTouchX = nowX;
			}
		}
		return super.onTouchEvent(ev);
	}

}
