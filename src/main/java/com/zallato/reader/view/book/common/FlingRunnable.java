/*
 * Runs on a worker thread and turns a fling velocity into a slowing series of page-step messages,
 * 4 for positive velocity and 3 for negative. It stops early once owner.isFlinging is cleared.
 */
package com.zallato.reader.view.book.common;

import android.os.Message;

class FlingRunnable implements Runnable {
	final PageFlipGestureListener owner;
	private final float velocity;

	FlingRunnable(PageFlipGestureListener pageFlipGestureListener,
			float velocityX) {
		this.owner = pageFlipGestureListener;
		this.velocity = velocityX;
	}

	@Override
	public void run() {
		float speed = Math.abs(velocity);
		float acc = 35;
		// The fling is treated as constant deceleration acc: t is the stop time, a is the
		// distance, and each step covers scrollThreshold. A speed of 3500 gives t 0.1 and a about
		// 349.8, so 11 iterations; the loop stops at 1 and sends 10 messages.
		float t = speed / (acc * 1000);
		float a = speed * t - t * (acc * t) / 2;
		int iterations = (int) (a / PageFlipGestureListener.scrollThreshold);

		while (iterations != 1 && iterations != 0 && owner.isFlinging) {
			// The gap is the time for n steps minus the time for n-1 steps, divided by 10, so
			// steps slow down: about 69 ms at n 11 and 185 ms at n 2.
			long sleep = new Float((Math.sqrt(iterations) * Math
					.sqrt(2 * a / acc)) * 1000.0).longValue()
					- new Float((Math.sqrt(iterations - 1) * Math.sqrt(2 * a / acc)) * 1000.0)
							.longValue();
			try {
				Thread.sleep(sleep / 10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Message button = null;
			if (velocity > 0) {
				button = owner.handler.obtainMessage(4);
			}
			if (velocity < 0) {
				button = owner.handler.obtainMessage(3);
			}
			owner.handler.sendMessage(button);
			iterations--;
		}
	}
}
