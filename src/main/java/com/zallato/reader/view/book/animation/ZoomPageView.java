/*
 * Shows a page's content in a PageContainer. When the ZoomSettings enable zoom, the content can be
 * pinch-zoomed and panned; when they don't, the content is swapped for each state instead.
 * createView builds the container and attaches a ZoomTouchListener, which feeds events to the
 * scale and gesture detectors this class listens to. currentScale, offsetX/offsetY and
 * scaleInProgress are shared between those callbacks, and a pinch sets scaleInProgress so scrolls
 * are ignored until the next down event. After each zoom or pan, the state controller refreshes
 * the current page.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import com.zallato.reader.model.book.core.TextItem;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.FloatRect;
import com.zallato.reader.view.book.share.IdentifiedElement;
import com.zallato.reader.view.book.share.ShareOverlay;
import com.zallato.reader.view.book.share.ViewLocation;

public class ZoomPageView extends ShareOverlay implements GestureDetector.OnGestureListener,
		ScaleGestureDetector.OnScaleGestureListener {
	/**
	 * Lower bound for currentScale, and the value it resets to on a new position or on detach.
	 */
	private static float minScale = 1;
	private float currentScale = 1;
	boolean zoomEnabled = false;

	private int offsetX, offsetY;
	PageContainer zoomView;
	ScaleGestureDetector scaleDetector;
	GestureDetector gestureDetector;
	boolean scaleInProgress;

	public ZoomPageView(BookWidget elem2, Context context) {
		super(elem2, context);

		settings = (ZoomSettings) elem2;
	}

	private ZoomSettings settings;

	@Override
	public View createView() {
		PageContentInfo content = getContentInfo(0);

		zoomEnabled = settings.zoomEnabled;
		zoomView = new PageContainer(appContext, this, content, false);

		// get touch sensitivity
		float touchSlop = ViewConfiguration.get(appContext).getScaledTouchSlop();

		// The detectors exist only when zoom is on, and ZoomTouchListener checks zoomEnabled
		// before using them.
		if (zoomEnabled) {
			scaleDetector = new ScaleGestureDetector(appContext, this);
			gestureDetector = new GestureDetector(appContext, this);
		}
		zoomView.setPassTouchToParent(false);

		// attach touch event handler to container
		zoomView.setOnTouchListener(new ZoomTouchListener(this, touchSlop));
		return zoomView;
	}

	@Override
	public View createViewAt(Integer pos) {
		if (zoomEnabled) {
			// With zoom on, each position resets the scale to minScale with no offset, and the
			// content is not changed.
			currentScale = minScale;
			zoomView.zoomTo(currentScale, 0, 0, false);
		} else {
			PageContentInfo content = getContentInfo(pos);
			if (content != null)
				zoomView.setAltPageData(content);
		}

		return zoomView;
	}

	@Override
	public ViewLocation getViewBundle(int pos) {
		// Goes through createViewAt, so the zoom is reset or the content swapped before the frame
		// is read.
		PageContainer container2 = (PageContainer) createViewAt(pos);
		FloatRect frame = FloatRect.of(container2.getScale().x,
				container2.getScale().y, container2.getOffset().x,
				container2.getOffset().y);
		return ViewLocation.of(container2, frame);
	}

	@Override
	public ViewLocation getCurrentBundle(int pos) {
		FloatRect frame = FloatRect.of(zoomView.getScale().x,
				zoomView.getScale().y, zoomView.getOffset().x,
				zoomView.getOffset().y);
		return ViewLocation.of(zoomView, frame);
	}

	@Override
	public void onDetach() {
		if (zoomView != null) {
			zoomView.resetZoom();
		}
		currentScale = minScale;
		super.onDetach();
	}

	public PageContentInfo getContentInfo(int pos) {
		IdentifiedElement elem = (IdentifiedElement) book.states.itemAt(pos);
		// Returns null when the state has no "content" property. The origin stays 0,0 when the
		// reference has no links.
		ValueItem prop1 = (ValueItem) elem.element.properties.findByKey("content");
		if (prop1 != null) {
			PageContentInfo content = new PageContentInfo();
			content.content = prop1.valueItem.getReference().info.getPath();
			// A non-empty link list is read as two TextItems, X at index 0 and Y at index 1, each
			// parsed as a float.
			if (prop1.valueItem.getReference().links.size() > 0) {
				content.originX = Float
						.parseFloat((String) ((TextItem) prop1.valueItem
								.getReference().links.itemAt(0)).getValue());
				content.originY = Float
						.parseFloat((String) ((TextItem) prop1.valueItem
								.getReference().links.itemAt(1)).getValue());
			}
			return content;
		}
		return null;
	}

	@Override
	public void onAttached() {
		super.onAttached();
		if (zoomEnabled) {
			zoomView.zoomTo(currentScale, 0, 0, true);
		} else {
			zoomView.setPageItem(this, false);
		}
		stateController.refreshPage(stateController.index);
	}

	@Override
	public boolean onDown(MotionEvent me) {
		// A new touch clears the pinch flag, so scrolling works again.
		scaleInProgress = false;
		return true;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onScale(ScaleGestureDetector det) {
		float lastScale = currentScale;
		// Clamped to the range minScale..maxZoomFactor; for example, 1.5 times a factor of 2 gives
		// 3, which is cut to 2.5 if that is the maximum.
		currentScale *= det.getScaleFactor();
		currentScale = Math.max(currentScale, minScale);
		currentScale = Math.min(currentScale, settings.maxZoomFactor);

		// dScale is the change actually applied after clamping; for example, going from 1.5 to 2.5
		// gives about 1.667.
		float dScale = currentScale / lastScale;
		int fromCenterX = (int) (det.getFocusX() - (zoomView.getOffset().x + offsetX));
		int fromCenterY = (int) (det.getFocusY() - (zoomView.getOffset().y + offsetY));
		// Each offset is d - d*dScale, where d is the focus distance; for example, d=100 with
		// dScale 2 gives -100, and d=0 gives no shift.
		offsetX = (int) (fromCenterX - fromCenterX * dScale);
		offsetY = (int) (fromCenterY - fromCenterY * dScale);
		zoomView.zoomTo(currentScale, offsetX, offsetY, true);
		stateController.refreshPage(stateController.index);

		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector det) {
		// Pinch offsets start from zero for each gesture, and the flag makes onScroll ignore moves
		// until the next onDown.
		offsetX = 0;
		offsetY = 0;
		scaleInProgress = true;
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector det) {
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1,
			float distanceX, float distanceY) {
		if (!scaleInProgress) {
			// GestureDetector reports the previous position minus the current one, so the
			// distances are negated to follow the finger.
			zoomView.zoomTo(currentScale, -distanceX, -distanceY, true);
			stateController.refreshPage(stateController.index);
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
}
