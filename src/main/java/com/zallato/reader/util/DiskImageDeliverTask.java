/*
 * Runnable that DiskImageLoadTask posts to loader.mainHandler. When run, it hands the bitmap and
 * its target ImageView to fileSource.onBitmapAssigned, reaching the loader through the stored load
 * task.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class DiskImageDeliverTask implements Runnable {
	
	final DiskImageLoadTask task;
    private final Bitmap bitmap;
    private final ImageView imageView;

    DiskImageDeliverTask(DiskImageLoadTask diskLoadTask, Bitmap bitmap, ImageView imageView) {
    	 task = diskLoadTask;
         this.bitmap = bitmap;
         this.imageView = imageView;
    }
    
    @Override
    public void run() {
        task.loader.fileSource.onBitmapAssigned(bitmap, imageView);
    }
    
}
