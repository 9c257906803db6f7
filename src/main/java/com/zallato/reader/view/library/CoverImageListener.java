/*
 * Stores a loaded cover on the product at the given row, then refreshes the adapter.
 */
package com.zallato.reader.view.library;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

class CoverImageListener implements BitmapCallback{

	final BookListView  owner;                        
	  											
	CoverImageListener(BookListView owner){
		this.owner = owner;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap, int position) {
		// A reload may have cleared or shortened the list since the image was requested, so
		// out-of-range positions are skipped.
		if(position < owner.products.size()) {
			//保存缩略图;
			owner.products.get(position).setCoverImage(bitmap);
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBitmapAssigned(Bitmap bitmap, ImageView imageView) {
		
	}

}
