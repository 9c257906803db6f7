/*
 * Stores each loaded thumbnail in the owner's map under the index it arrives with, then refreshes
 * the adapter and redraws so the outline rows can show it.
 */
package com.zallato.reader.view.book.toc;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

class ThumbnailBitmapListener implements BitmapCallback {
	final ContentOutlineListView owner;

	ThumbnailBitmapListener(ContentOutlineListView contentoutlinelistview) {
		owner = contentoutlinelistview;
	}

	public void onBitmapAssigned(Bitmap bitmap, ImageView imageview) {
	}

	public void onBitmapLoaded(Bitmap bitmap, int i) {
		owner.thumbBitmaps.put(Integer.valueOf(i), bitmap);
		owner.adapter.notifyDataSetChanged();
		owner.redraw();
	}
}
