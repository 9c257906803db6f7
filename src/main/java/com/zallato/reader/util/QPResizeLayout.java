/*
 * RelativeLayout that, on every size change, posts a LogoVisibilityTask with the old and new
 * heights, so the logo's visibility changes after the current layout pass rather than inside it.
 */
package com.zallato.reader.util;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

public class QPResizeLayout extends RelativeLayout
{
	private static final String LOG_TAG = "QPResizeLayout";
	
	static final int HEIGHT_THRESHOLD = 100;
	
	/**
	 * Bound to the constructing thread's looper, normally the UI thread for an inflated view.
	 */
	private Handler handler = new Handler();

	public QPResizeLayout(Context context) {
		super(context);
	}

	public QPResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
    }
	
	// hide the logo when the layout height shrinks noticeably
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {		
		// On the first layout oldh is 0, so the difference is negative and the logo is shown.
		super.onSizeChanged(w, h, oldw, oldh);
		Log.d(LOG_TAG, "on layout size changed newWidth = " + w +
				" newHeight=" + h + " oldWidth = " + oldw
				+ " oldHeight = " + oldh);
		
		// run the UI task
		handler.post(new LogoVisibilityTask(this, oldh, h));
	}
	 
}
