/*
 * Stores each downloaded cover bitmap on the matching cloud product and refreshes the list.
 */
package com.zallato.reader.view.library.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.util.BitmapCallback;

class UnlocalCoverCallback implements BitmapCallback {
	final LibraryUnlocalFragment fragment;

	UnlocalCoverCallback(LibraryUnlocalFragment libraryUnlocalFragment) {
		fragment = libraryUnlocalFragment;
	}

	@Override
	public void onBitmapAssigned(Bitmap bitmap, ImageView imageView) {
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, int index) {
		// Indexes at or beyond the product count are ignored, such as index 12 with 12 products.
		if (index < fragment.products.size()) {
			fragment.products.get(index).setCoverImage(bitmap);
			fragment.refreshList();
		}
	}
}
