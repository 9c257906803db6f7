/*
 * Background task that gives an ImageView a bitmap only from the disk cache. run builds the key
 * and checks hasCachedImage; on a hit it decodes with loadFromDisk and posts a
 * DiskImageDeliverTask to loader.mainHandler. A miss, or a decode that yields null, posts nothing.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

class DiskImageLoadTask implements Runnable {
	
    final AsyncImageLoader loader;
    private final String keyPrefix;
    private final String keyMiddle;
    private final String keySuffix;
    private final ImageView imageView;

    DiskImageLoadTask(AsyncImageLoader loader, String keyPrefix,
    		String keyMiddle, String keySuffix, ImageView imageView) {
    	
        this.loader = loader;
        this.keyPrefix = keyPrefix;
        this.keyMiddle = keyMiddle;
        this.keySuffix = keySuffix;
        this.imageView = imageView;
        
    }

    @Override
    public void run() {
        // The key joins the three parts with hyphens, so "a", "b", "c" gives "a-b-c". keySuffix
        // alone is also passed to loadFromDisk.
        String key = keyPrefix + '-' + keyMiddle + '-' + keySuffix;
        Bitmap bitmap = null;
        if (loader.hasCachedImage(key))
            bitmap = loader.loadFromDisk(key, keySuffix, false);
        if (bitmap != null) {
            loader.mainHandler.post(new DiskImageDeliverTask(this ,bitmap, imageView));
        }
    }
    
}
