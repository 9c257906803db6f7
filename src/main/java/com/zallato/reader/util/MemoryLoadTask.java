/*
 * Background task that asks loadFromDisk for a bitmap under a colon-form key and, when one is
 * returned, posts a MemoryDeliverTask to loader.mainHandler.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;

class MemoryLoadTask implements Runnable {
	
    final AsyncImageLoader loader;
    private final String keyPrefix;
    private final String keySuffix;
    private final int position;

    MemoryLoadTask(AsyncImageLoader loader, String keyPrefix,
    		String keySuffix, int position) {
    	
        this.loader = loader;
        this.keyPrefix = keyPrefix;
        this.keySuffix = keySuffix;
        this.position = position;
        
    }

    @Override
    public void run() {
        // This key uses a colon and no middle part, so "a", "c" gives "a:c". Unlike the
        // hyphen-keyed tasks, it skips hasCachedImage and passes null and true to loadFromDisk.
        String key = keyPrefix + ':' + keySuffix;
        Bitmap bitmap = loader.loadFromDisk(key, null, true);
        if (bitmap != null) {
            loader.mainHandler.post(new MemoryDeliverTask(this ,bitmap, position));
        }
    }
    
}
