/*
 * Puts each thumbnail loaded for StoreSection1View on the element at its list index and redraws
 * the adapter; indexes at or past the end of the list are dropped.
 */
package com.zallato.reader.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

class FlowImageCallback implements BitmapCallback {
	final StoreSection1View owner;

	FlowImageCallback(StoreSection1View owner) {
		this.owner = owner;
	}

	@Override
	public void onBitmapLoaded(Bitmap image, int idx) {
		if (idx < owner.elements.size()) {
			owner.elements.get(idx).setImage(image);
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBitmapAssigned(Bitmap image, ImageView view) {		
	}	
}
