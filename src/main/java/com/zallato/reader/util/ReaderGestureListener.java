/*
 * Routes reader touch gestures: a down goes first to the highlight controller, a long press
 * reaches it only if that down was claimed, and a single tap the controller does not use toggles
 * the activity's bars; flings and scrolls are left unhandled.
 */
package com.zallato.reader.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zallato.reader.view.book.QPReaderActivity;
import com.zallato.reader.view.book.highlight.HighlightPage;

public class ReaderGestureListener implements GestureDetector.OnGestureListener
{
	private HighlightPage highlightController;
	private QPReaderActivity activity;
	private boolean consumed = false;
	/**
	 * Public flag set by a long press and cleared by the next down or single tap.
	 */
	public boolean longPressed = false;
	
	public ReaderGestureListener(QPReaderActivity activity, HighlightPage highlightController)
	{
		this.highlightController = highlightController;
		this.activity = activity;
	}
	
	@Override
	public boolean onDown(MotionEvent event)
	{
		consumed = this.highlightController.onTouchDown(event);
		longPressed = false;
		
		return consumed;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		return false;
	}

	@Override
	public void onLongPress(MotionEvent event)
	{
		if(consumed) {
			this.highlightController.onLongPressHighlight(event);
		}
		
		longPressed = true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent event)
	{
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event)
	{
		if (!highlightController.onHighlightTap(event)) {
			if(!activity.barsVisible) {
				activity.showBars();
			} else {
				activity.hideBars();
			}
		}
		longPressed = false;
		// Returns false even after toggling the bars, so the tap is not reported as consumed.
		return false;
	}

}
