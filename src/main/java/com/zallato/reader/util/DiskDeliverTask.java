/*
 * Runnable that DiskLoadTask posts to loader.mainHandler. When run, it passes the decoded bitmap
 * and its list position to fileSource.onBitmapLoaded, reaching the loader through the stored load
 * task.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;

class DiskDeliverTask implements Runnable {
	
	final DiskLoadTask task;
    private final Bitmap bitmap;
    private final int position;

    DiskDeliverTask(DiskLoadTask diskLoadTask, Bitmap bitmap, int position) {
    	 task = diskLoadTask;
         this.bitmap = bitmap;
         this.position = position;
    }
    
    @Override
    public void run() {
        task.loader.fileSource.onBitmapLoaded(bitmap, position);
    }
    
}
