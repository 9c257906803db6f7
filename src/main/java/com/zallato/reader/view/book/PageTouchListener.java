/*
 * Splits each touch on a page between the parent view group and text highlighting. The gesture
 * detector sees the event first, in view coordinates. The event is then moved to raw screen
 * coordinates and handed to the parent's onTouchEvent. Finally it is restored and passed to
 * HighlightPage for down, move and up.
 */
package com.zallato.reader.view.book;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.util.ReaderGestureListener;
import com.zallato.reader.view.book.highlight.HighlightPage;

class PageTouchListener implements View.OnTouchListener {
	final ReaderPageListener owner;
	private final GestureDetector detector;
	private final ReaderGestureListener gestures;
	private final HighlightPage highlight;

	PageTouchListener(ReaderPageListener owner,
			GestureDetector detector,
			ReaderGestureListener gestures, HighlightPage highlight) {
		this.owner = owner;
		this.detector = detector;
		this.gestures = gestures;
		this.highlight = highlight;
	}

	public boolean onTouch(View view, MotionEvent event) {
		this.detector.onTouchEvent(event);
		float x = event.getX(), y = event.getY();

		// This runs after the detector has seen view-local coordinates, so the parent receives raw
		// screen coordinates; the highlight page gets the page's own back below.
		event.setLocation(event.getRawX(),
				event.getRawY());
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// While a long press is active, moves are kept from the parent, so a selection drag
			// reaches only the highlight page.
			if (!this.gestures.longPressed)
				((ViewGroup) view.getParent())
						.onTouchEvent(event);
			break;
		default:
			((ViewGroup) view.getParent()).onTouchEvent(event);
			break;
		}
		event.setLocation(x, y);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.highlight.onTouchDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			this.highlight.onMove(event);
			break;
		case MotionEvent.ACTION_UP:
			this.highlight.finishSelection(event);
			break;
		}

		// Always consumes the event, so the view's own onTouchEvent never runs for touches it
		// receives.
		return true;
	}
}
