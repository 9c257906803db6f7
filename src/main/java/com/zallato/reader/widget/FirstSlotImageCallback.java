/*
 * Image-loader callback bound to one ImageSlotHolder. A loaded bitmap goes straight into that
 * holder's first image view rather than onto an element, and null or recycled bitmaps are skipped
 * so the slot keeps its current image.
 */
package com.zallato.reader.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

class FirstSlotImageCallback implements BitmapCallback {
	
	final ElementGroupAdapter owner;
	private final ImageSlotHolder holder;

	FirstSlotImageCallback(ElementGroupAdapter owner,
			ImageSlotHolder holder) {
		this.owner=owner;
		this.holder=holder;
	}

	@Override
	public void onBitmapLoaded(Bitmap image, int idx) {
		if(image!=null && !image.isRecycled()){

 			holder.firstImage.setImageBitmap(image);							 		
 		}
	}

	@Override
	public void onBitmapAssigned(Bitmap image, ImageView view) {
		
	}

}
