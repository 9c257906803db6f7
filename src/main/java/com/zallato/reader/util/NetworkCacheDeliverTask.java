/*
 * Runnable that NetworkCacheLoadTask posts to loader.mainHandler. When run, it passes the decoded
 * bitmap and its list position to fileSource.onBitmapLoaded through the stored load task's loader.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;

class NetworkCacheDeliverTask implements Runnable {
	
	final NetworkCacheLoadTask task;
    private final Bitmap bitmap;
    private final int position;

    NetworkCacheDeliverTask(NetworkCacheLoadTask networkLoadTask, Bitmap bitmap, int position) {
    	 task = networkLoadTask;
         this.bitmap = bitmap;
         this.position = position;
    }
    @Override
    public void run() {
        task.loader.fileSource.onBitmapLoaded(bitmap, position);
    }
    
}
