/*
 * Push-mode container that stacks the pager under the indicator dots.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.view.book.common.PageIndicator;

class PageContainerLayout extends ViewGroup {

	final BookAnimationView owner;

	public PageContainerLayout(BookAnimationView bookAnimationView, Context paramContext) {
		super(paramContext);
		owner = bookAnimationView;
	}

	@Override
	protected void onLayout(boolean arg0, int left, int top, int right, int bottom) {
		final int count = getChildCount();
		final int parentWidth = right - left;
        final int parentHeight = bottom - top;
        
        int indicatorViewHeight;
		for (int i = 0; i < count; i++) {
			View view = getChildAt(i);
			if (view instanceof PageIndicator) {
        		indicatorViewHeight = (int)(parentHeight - 2.0*((PageIndicator)view).dotSize);
        		view.layout(0, indicatorViewHeight, parentWidth, parentHeight);
            } else {
            	 view.layout(0, 0, parentWidth, parentHeight);
            }		
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each child gets the container's own measure specs unchanged.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec, heightMeasureSpec);

        }
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are handed to the parent's onTouchEvent and its result is returned; a parent
		// that is not a ViewGroup makes the cast throw.
		return ((ViewGroup)getParent()).onTouchEvent(event);
	}	
}
