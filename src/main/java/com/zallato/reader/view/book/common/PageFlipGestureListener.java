/*
 * Turns touch gestures into page-step messages on a Handler: 4 for rightward motion and 3 for
 * leftward. onFling sends one message, or with animateFling starts a FlingRunnable thread that
 * sends a series; onScroll, when enabled, sends one message each time the finger travels
 * scrollThreshold pixels. The volatile isFlinging is shared with that thread, and clearing it in
 * onDown, onScroll or onFling stops a running series.
 */
package com.zallato.reader.view.book.common;

import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zallato.reader.app.Logger;

public class PageFlipGestureListener extends GestureDetector.SimpleOnGestureListener {

	Handler handler;
	private float downX = 0;
	private Thread flingThread;
	/**
	 * Static and public, so every instance shares it, and FlingRunnable uses it as its step size.
	 */
	public static float scrollThreshold = 30;
	volatile boolean isFlinging;
	private boolean animateFling;
	private boolean enableScroll;

	public PageFlipGestureListener(Handler h, boolean animateFling,
			boolean enableScroll) {
		super();
		handler = h;
		this.animateFling = animateFling;
		this.enableScroll = enableScroll;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		this.isFlinging = false;
		downX = e.getX();
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// The previous fling thread is interrupted and joined on the calling thread before a new
		// one starts; the flag, not the interrupt, ends its loop.
		isFlinging = false;
		if (flingThread != null) {
			flingThread.interrupt();
			try {
				flingThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (animateFling) {
			isFlinging = true;
			flingThread = new Thread(new FlingRunnable(this, velocityX));
			flingThread.start();
		} else {

			Message button = null;
			// A velocity of exactly 0 leaves button null, so nothing is sent.
			if (velocityX > 0) {
				button = handler.obtainMessage(4);
			}
			if (velocityX < 0) {
				button = handler.obtainMessage(3);
			}
			if (button != null) {
				handler.sendMessage(button);
			}
		}
		return false;

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		if (enableScroll) {
			this.isFlinging = false;

			Message button = null;
			try {
				// downX moves to the point of each step. From downX 100, a finger at 135 is past
				// 30 and sends 4; the next step then needs X above 165 or below 105.
				if (e2.getX() - downX > scrollThreshold) {
					button = handler.obtainMessage(4);
					handler.sendMessage(button);
					downX = e2.getX();
				} else if (e2.getX() - downX < -scrollThreshold) {
					button = handler.obtainMessage(3);
					handler.sendMessage(button);
					downX = e2.getX();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		Logger.debug("test", "tap up");
		return false;
	}
}
