/*
 * When the region decoder is ready, stores it on the preview activity and attaches a touch
 * listener built from it, the preview image and the visible rect, then dismisses dialog 0.
 */
package com.zallato.reader.view.library;

import android.graphics.BitmapRegionDecoder;

import com.zallato.reader.util.DecoderListener;
import com.zallato.reader.util.ImageRegionTouchListener;

class RegionDecoderCallback implements DecoderListener {
	final BookPreviewActivity activity;

	RegionDecoderCallback(BookPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDecoderReady(BitmapRegionDecoder decoder) {
		// The decoder is stored first because the touch listener is built from activity.decoder.
		activity.decoder = decoder;
		activity.imageScaler = new ImageRegionTouchListener(activity.previewImage, activity.visibleRect, activity.decoder);
		activity.previewImage.setOnTouchListener(activity.imageScaler);
		activity.dismissDialog(0);
	}
}
