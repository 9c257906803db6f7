package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Two separate notifications: one when a bitmap is put into a view, and one when a bitmap is
 * loaded for an index.
 */
public interface BitmapCallback {
	/** called with a bitmap assigned to an ImageView
	 * @param bitmap the bitmap
	 * @param view the view
	 */
	public void onBitmapAssigned( Bitmap bitmap,ImageView view );
		
	/** called with a loaded bitmap
	 * @param bitmap the bitmap
	 * @param index the index of the image
	 */
	public void onBitmapLoaded( Bitmap bitmap, int index );

}
