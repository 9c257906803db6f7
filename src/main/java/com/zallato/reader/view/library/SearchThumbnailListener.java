/*
 * Receives loaded cover bitmaps from the search view's image loader, stores each on the product at
 * the reported position, then refreshes the adapter.
 */
package com.zallato.reader.view.library;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.util.BitmapCallback;

class SearchThumbnailListener implements BitmapCallback {
	final StoreSearchView owner;
	
	SearchThumbnailListener(StoreSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onBitmapLoaded(Bitmap image, int position) {
		// A position past the end is dropped, which covers a load finishing after startSearch has
		// cleared the list.
		if (position < owner.products.size()) {
			Product product = owner.products.get(position);
			product.setCoverImage(image);
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBitmapAssigned(Bitmap image, ImageView view) {
		//nothing needs to be done here
	}
}
