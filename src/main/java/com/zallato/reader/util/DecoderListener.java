/*
 * Callback that receives a BitmapRegionDecoder once one is ready.
 */
package com.zallato.reader.util;

import android.graphics.BitmapRegionDecoder;

public interface DecoderListener {
	void onDecoderReady(BitmapRegionDecoder decoder);
}
