/*
 * Passes a region decoder, which may be null, to the loader's resourceSource on the thread that
 * runs it. ImageLoadTask posts it to the main handler.
 */
package com.zallato.reader.util;

import android.graphics.BitmapRegionDecoder;

class DecoderDeliveryTask implements Runnable{
	
	final ImageLoadTask owner;
	private final BitmapRegionDecoder decoder;
	
	DecoderDeliveryTask(ImageLoadTask task, BitmapRegionDecoder decoder){
		this.owner = task;
		this.decoder = decoder;
	}

	@Override
	public void run() {
		this.owner.owner.resourceSource.onDecoderReady(this.decoder);
	}

}
