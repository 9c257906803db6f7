/*
 * Splits touch events on the zoom container between the page's parent view and ZoomPageView's
 * gestures. It tracks total movement since the down event and forwards drags to the parent. With
 * zoom on, only horizontal drags at the zoomed page's edge are forwarded; with zoom off, any move
 * past the touch slop is. A tap without a drag hides the overlay when it has a close button. With
 * zoom on, every event also reaches the scale detector, and reaches the gesture detector unless it
 * was dragged to the parent.
 */
package com.zallato.reader.view.book.animation;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class ZoomTouchListener implements View.OnTouchListener
{
	final ZoomPageView owner;
	private boolean dragged;
	private float totalDx;
	private float totalDy;
	private float lastX;
	private float lastY;
	private final float touchSlop;

	ZoomTouchListener(ZoomPageView owner, float touchSlop)
	{
		this.owner = owner;

		// get touch sensitivity
		this.touchSlop = touchSlop;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		// Coordinates are switched to screen space before the event reaches the parent or the
		// detectors.
		event.setLocation(event.getRawX(), event.getRawY());
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			totalDy = 0;
			totalDx = 0;
			lastX = event.getX();
			lastY = event.getY();
			dragged = false;
			owner.scaleInProgress = false;
			((ViewGroup) owner.view.getParent()).onTouchEvent(event);
			break;
		case MotionEvent.ACTION_MOVE:
			if (! owner.scaleInProgress)
			{
				float x = event.getX();
				float y = event.getY();
				// Absolute steps are summed, so back-and-forth motion still adds up; for example,
				// +10 then -10 gives 20.
				totalDx += Math.abs(x - lastX);
				totalDy += Math.abs(y - lastY);

				if (owner.zoomEnabled)
				{
					// hand horizontal drags to the parent only when the zoomed page is at its edge
					if (totalDx > totalDy && (owner.zoomView.isAtStart() && x > lastX || owner.zoomView.isAtEnd() && x < lastX))

							{
						((ViewGroup) owner.view.getParent()).onTouchEvent(event);
						dragged = true;
					}
				} else
				{
					// For example, with a slop of 8, a total of 9 on either axis starts forwarding
					// to the parent.
					if (totalDx > touchSlop || totalDy > touchSlop)
					{
						((ViewGroup) owner.view.getParent()).onTouchEvent(event);
						dragged = true;
					}
				}
				lastX = x;
				lastY = y;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragged)
			{
				((ViewGroup) owner.view.getParent()).onTouchEvent(event);
			} else if (owner.wrapWithCloseButton)
			{
				owner.hide(false);
			}
			dragged = false;
			break;
		}
		if (owner.zoomEnabled)
		{
			owner.scaleDetector.onTouchEvent(event);
			if (! dragged)
			{
				owner.gestureDetector.onTouchEvent(event);
			}
		}
		// Returning true consumes the down event, so the later move and up events keep arriving
		// here.
		return true;
	}
}
