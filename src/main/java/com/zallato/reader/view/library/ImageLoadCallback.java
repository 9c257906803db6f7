/*
 * Bitmap callback for the book detail view. An assigned preview image is sized, shown and made
 * clickable, and a loaded bitmap with tag -1 becomes the thumbnail.
 */
package com.zallato.reader.view.library;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

class ImageLoadCallback implements BitmapCallback {
	final BookDetailView owner;

	ImageLoadCallback(BookDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onBitmapAssigned(Bitmap bitmap, ImageView view) {
		if ((view != null) && (bitmap != null)) {
			view.setLayoutParams(owner.buildPreviewParams(bitmap.getWidth(),
					bitmap.getHeight(), view));
			view.setImageBitmap(bitmap);
			view.setOnClickListener(owner.detailClickListener);
		}
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, int tag) {
		// Tag -1 is the tag ProductInfoHandler uses when it loads the product thumbnail. A
		// recycled bitmap or a missing thumbnail view is skipped.
		if ((bitmap != null) && (!bitmap.isRecycled()) && (tag == -1)
				&& owner.thumbnail != null) {
			owner.needThumbnail = true;
			owner.thumbnail.setImageBitmap(bitmap);
		}
	}
}
