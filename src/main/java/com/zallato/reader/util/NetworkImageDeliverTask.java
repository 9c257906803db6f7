/*
 * Runnable that NetworkImageLoadTask posts to loader.mainHandler. When run, it passes the decoded
 * bitmap and the target ImageView to fileSource.onBitmapAssigned through the stored load task's
 * loader.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class NetworkImageDeliverTask implements Runnable {
	
	final NetworkImageLoadTask task;
    private final Bitmap bitmap;
    private final ImageView imageView;

    NetworkImageDeliverTask(NetworkImageLoadTask networkLoadTask, Bitmap bitmap, ImageView imageView) {
    	 task = networkLoadTask;
         this.bitmap = bitmap;
         this.imageView = imageView;
    }
    @Override
    public void run() {
        task.loader.fileSource.onBitmapAssigned(bitmap, imageView);
    }
    
}
