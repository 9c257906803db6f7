/*
 * Receives thumbnails loaded for the banner, stores each one on the element at the given index and
 * refreshes the adapter so the flow redraws; onBitmapAssigned does nothing.
 */
package com.zallato.reader.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

class CoverFlowImageCallback implements BitmapCallback {
	final CoverFlowBanner owner;

	CoverFlowImageCallback(CoverFlowBanner owner) {
		this.owner = owner;
	}

	@Override
	public void onBitmapLoaded(Bitmap image, int idx) {

		// Results whose index no longer fits the list are dropped, for example after release has
		// cleared it.
		if (owner.elements != null && idx < owner.elements.size()) {
			owner.elements.get(idx).setImage(image);
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBitmapAssigned(Bitmap image, ImageView view) {		
	}	
}
