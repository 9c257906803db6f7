/*
 * Shows an image overlay whose picture changes with its state and which reacts to taps.
 * createViewAt loads the state's image scaled to the layout. onTouch swaps in the touch-down image
 * and tells taps from drags by the touch slop. A tap advances the state, while a drag is passed to
 * the parent view. The cached bitmap is recycled on detach.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.common.BitmapLoader;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.Message2;
import com.zallato.reader.view.book.share.ActionElement;
import com.zallato.reader.view.book.share.ShareOverlay;

public class ImagePage extends ShareOverlay implements OnTouchListener {

	/**
	 * Holds the last bitmap loaded by createViewAt or onTouch; onDetach recycles it.
	 */
	private Bitmap cachedBitmap;
	private ImageView imageView;
	private float lastX;
	private float lastY;
	/**
	 * Accumulated absolute movement since ACTION_DOWN, compared with touchSlop.
	 */
	private float totalDy;
	private float totalDx;
	private float touchSlop;
	private boolean moved;

	public ImagePage(BookWidget element, Context context) {
		super(element, context);
	}

	@Override
	public View createView() {

		imageView = new ImageView(appContext);
		imageView.setOnTouchListener(this);
		touchSlop = ViewConfiguration.get(appContext).getScaledTouchSlop();

		return imageView;

	}

	@Override
	public View createViewAt(Integer index) {

		ValueItem content = null;

		// index must be within book.states; a missing state or property map leaves content null,
		// which clears the image below.
		IdentifiedElement element = (IdentifiedElement) book.states.itemAt(index.intValue());

		if (element != null && element.element != null && element.element.properties != null) {
			content = (ValueItem) element.element.properties.findByKey("content");
		}

		if (content != null && content.valueItem.getReference() != null) {

			// The bounds are the model size times the layout scale. For example, 400 by 300 at
			// scale 1.5 gives 600 by 450.
			cachedBitmap = BitmapLoader.loadBitmapScaled(content.valueItem.getReference().info.getPath(), book.model.getWidth()
					* pageLayout.scale, book.model.getHeight() * pageLayout.scale);

			if (cachedBitmap != null && view != null) {
				imageView.setImageBitmap(cachedBitmap);
			}
		} else {
			// No usable content clears the image and makes the background transparent.
			imageView.setImageBitmap(null);
			imageView.setBackgroundColor(Color.TRANSPARENT);
		}

		return view;

	}

	@Override
	public void handleEvent(Message2 message, ActionElement actionElement) {

		Object target = message.properties.get("escape");

		// Events whose "escape" property is this very view are ignored.
		if (target == null || !((View) target).equals(view)) {

			super.handleEvent(message, actionElement);
			// After the base handling, "turnToState:0" while at state 1 advances once more.
			if (actionElement.action.equals("turnToState:0") && stateController.index == 1) {
				stateController.advance();
			}
		}
	}

	@Override
	public void onStateChanged(boolean shown) {
		// Any state change returns the overlay to state 0.
		setStateIndex(0);
	}

	@Override
	public void onDetach() {

		if (cachedBitmap != null && !cachedBitmap.isRecycled())
			cachedBitmap.recycle();

		super.onDetach();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Coordinates are rewritten to raw screen values, so the deltas below and the events
		// passed to the parent use screen positions.
		event.setLocation(event.getRawX(), event.getRawY());

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (book.touchDownImage != null && !book.touchDownImage.equals("")) {

				cachedBitmap = BitmapLoader.loadBitmapScaled(book.touchDownImage, book.model.getWidth() * pageLayout.scale,
						book.model.getHeight() * pageLayout.scale);

				if (cachedBitmap != null && view != null) {
					((ImageView) view).setImageBitmap(cachedBitmap);
				}
			}

			// A new gesture resets the accumulators and the drag flag.
			totalDy = 0;
			totalDx = 0;
			lastX = event.getX();
			lastY = event.getY();
			moved = false;

			((ViewGroup) view.getParent()).onTouchEvent(event);

		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			float curX = event.getX();
			float curY = event.getY();
			// Movement sums absolute steps on each axis: with a slop of 8, x steps of 3, 3 and 3
			// reach 9, so the third step counts as a drag.
			totalDx += Math.abs(curX - lastX);
			totalDy += Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;

			// past the touch slop the gesture is handed to the parent as a drag
			if (totalDx > touchSlop || totalDy > touchSlop) {

				moved = true;

				((ViewGroup) view.getParent()).onTouchEvent(event);

			}

		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			// A tap advances once when the book is visible, twice when only touch is enabled, and
			// otherwise once only from state 0; a drag ends by passing ACTION_UP to the parent.
			if (!moved) {

				if (book.visible)
					stateController.advance();
				else if (book.touchEnabled) {

					stateController.advance();
					stateController.advance();

				} else if (stateController.index == 0) {

					stateController.advance();
				}

			} else {

				((ViewGroup) view.getParent()).onTouchEvent(event);

			}
		}

		// Returning true keeps the whole gesture on this view, so the parent sees only the events
		// forwarded by hand.
		return true;
	}

}
