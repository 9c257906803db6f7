/*
 * Scrolls vertically inside an outer ScrollView given in parentView, and passes a drag to that
 * parent once the content reaches its top or bottom. A down event records the touch y and blocks
 * the parent from intercepting. Each move checks direction against the last y and, at an edge,
 * lets the parent intercept and returns false. An up event lets the parent intercept again.
 * scrollToView brings a view near the top and remembers the shift, and resetOverScroll moves back
 * by it. With parentView null it acts as a plain ScrollView.
 */
package com.zallato.reader.view.library.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class QPCustomScrollView extends ScrollView {

	public ScrollView parentView;
	int lastTouchY;
	private int overScrollOffset = 0;
	int overScrollThreshold = 10;

	public QPCustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void setParentInterceptAllowed(boolean allowed) {
		parentView.requestDisallowInterceptTouchEvent(!allowed);
	}

	/**
	 * Uses the child's height minus this view's height, never below 0; 0 when there is no child.
	 */
	private int computeScrollRange() {
		int scrollRange = 0;
		if (getChildCount() > 0) {
			View child = getChildAt(0);
			scrollRange = Math.max(0, child.getHeight()
					- (getHeight() ));
		}
		return scrollRange;
	}

	public void resetOverScroll() {
		// maxOverScroll is 0, so the move is clamped to 0..computeScrollRange() without overshoot.
		overScrollBy(0, -overScrollOffset, 0, getScrollY(), 0,
				computeScrollRange(), 0, 0, true);
		overScrollOffset = 0;
	}

	public void scrollToView(View v) {
		int scrollY = getScrollY();
		// Example: a view top of 500 and scrollY 200 give offset 290, target 490, leaving the view
		// 10 px below the top edge.
		overScrollOffset = v.getTop() - overScrollThreshold - scrollY;

		overScrollBy(0, overScrollOffset, 0, getScrollY(), 0,
				computeScrollRange(), 0, 0, true);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (parentView == null) {
			return super.onInterceptTouchEvent(ev);
		} else {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				// Starting point for the direction test in onTouchEvent.
				lastTouchY = (int) ev.getY();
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
				// The largest scrollY; with content 1200 px tall and this view 800 px tall it is
				// 400.
				int threshold = contentView.getMeasuredHeight()
						- getMeasuredHeight();
				int curPos = getScrollY();
				int nowY = (int) ev.getY();

				// at an edge the parent takes over the gesture
				if (lastTouchY < nowY) {
					if (curPos <= 0) {
						setParentInterceptAllowed(true);
						return false;
					} else {
						setParentInterceptAllowed(false);
					}
				} else if (lastTouchY > nowY) {
					// A finger moving up scrolls toward the bottom. At the largest scrollY the
					// parent takes over.
					if (curPos >= threshold) {
						setParentInterceptAllowed(true);
						return false;
					} else {
						setParentInterceptAllowed(false);
					}
				}
				lastTouchY = nowY;
			}
		}
		return super.onTouchEvent(ev);
	}
}
