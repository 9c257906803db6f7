/*
 * Factory for zoomable page overlays. createZoomView exposes the concrete ZoomPageView type, and
 * the widget must be a ZoomSettings or the cast fails.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class ZoomPageViewFactory implements ViewFactory {

	@Override
	public ShareOverlay createElement(BookWidget elem1, Context context) {
		return createZoomView(elem1, context);
	}

	public ZoomPageView createZoomView(BookWidget elem1, Context context) {
		return new ZoomPageView(elem1, context);
	}
}
