/*
 * Background task that reports a disk-cached bitmap for a list position. run builds the key,
 * checks hasCachedImage, and on a hit decodes with loadFromDisk and posts a DiskDeliverTask to
 * loader.mainHandler. A miss or a null decode posts nothing.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;

class DiskLoadTask implements Runnable {
	
    final AsyncImageLoader loader;
    private final String keyPrefix;
    private final String keyMiddle;
    private final String keySuffix;
    private final int position;

    DiskLoadTask(AsyncImageLoader loader, String keyPrefix,
    		String keyMiddle, String keySuffix, int position) {
    	
        this.loader = loader;
        this.keyPrefix = keyPrefix;
        this.keyMiddle = keyMiddle;
        this.keySuffix = keySuffix;
        this.position = position;
        
    }

    @Override
    public void run() {
        // Hyphen-joined key, so "a", "b", "c" gives "a-b-c", the same form the network tasks cache
        // under.
        String key = keyPrefix + '-' + keyMiddle + '-' + keySuffix;
        Bitmap bitmap = null;
        if (loader.hasCachedImage(key))
            bitmap = loader.loadFromDisk(key, keySuffix, false);
        if (bitmap != null) {
            loader.mainHandler.post(new DiskDeliverTask(this ,bitmap, position));
        }
    }
    
}
