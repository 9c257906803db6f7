package com.zallato.reader.view.book.toc;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the panel when the overlay is touched.
 */
class PanelTouchListener implements android.view.View.OnTouchListener {

	final SlidingPanelLayout owner;

	PanelTouchListener(SlidingPanelLayout slidingpanellayout) {
		owner = slidingpanellayout;
	}

	public boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			return false;

		case MotionEvent.ACTION_UP:
			if (owner.overlayButton.getVisibility() == View.VISIBLE) {
				owner.overlayButton.setVisibility(View.GONE);
				owner.animatePanel(true);
			}
			break;

		case MotionEvent.ACTION_MOVE:
			// For a 300-pixel panel, this closes once x exceeds 150. A panel that is already
			// closing is left alone, since the moves and the lift still come here.
			if (owner.overlayButton.getVisibility() == View.VISIBLE
					&& motionevent.getX() > owner.panelWidth / 2) {
				owner.overlayButton.setVisibility(View.GONE);
				owner.animatePanel(true);
			}
			break;
		default:
			break;
		}
		return false;
	}

}
