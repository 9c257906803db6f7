/*
 * Runnable that MemoryLoadTask posts to loader.mainHandler. When run, it passes the bitmap and its
 * list position to fileSource.onBitmapLoaded through the stored load task's loader.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;

class MemoryDeliverTask implements Runnable {
	
	final MemoryLoadTask task;
    private final Bitmap bitmap;
    private final int position;

    MemoryDeliverTask(MemoryLoadTask memoryLoadTask, Bitmap bitmap, int position) {
    	 task = memoryLoadTask;
         this.bitmap = bitmap;
         this.position = position;
    }
    
    @Override
    public void run() {
        task.loader.fileSource.onBitmapLoaded(bitmap, position);
    }
    
}
