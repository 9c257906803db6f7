/*
 * Background task that makes sure the image for one list position is in the disk cache, fetching
 * it with fetchBytesForType when hasCachedImage reports a miss. It then decodes the image with
 * loadFromDisk and posts a NetworkCacheDeliverTask to loader.mainHandler. If no bitmap results, it
 * removes the key from AsyncImageLoader.memoryCache and delivers nothing.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.zallato.reader.infrastructure.service.ServiceException;

import java.io.FileNotFoundException;
import java.io.IOException;

class NetworkCacheLoadTask implements Runnable {
	
    final AsyncImageLoader loader;
    private final String keyPrefix;
    private final String keyMiddle;
    private final String keySuffix;
    private final int position;

    NetworkCacheLoadTask(AsyncImageLoader loader, String keyPrefix,
    		String keyMiddle, String keySuffix, int position) {
    	
        this.loader = loader;
        this.keyPrefix = keyPrefix;
        this.keyMiddle = keyMiddle;
        this.keySuffix = keySuffix;
        this.position = position;
        
    }

    @Override
    public void run() {
        String key = keyPrefix + '-' + keyMiddle + '-' + keySuffix;
		Log.d("AsyncImageLoader", " start loading image: " + key);
        // Makes up to three attempts. A cached key or a stored download breaks out at once. Null
        // bytes, or a caught FileNotFound, IO or Service exception, move straight to the next
        // attempt with no pause.
        for (int i = 1; i <= 3; i++) {
            try {
            	if( !loader.hasCachedImage(key) ) {
            		byte[] bytes = loader.fetchBytesForType(keyPrefix, keyMiddle, keySuffix);
            		if (bytes == null)
            			continue;
            		loader.storeCacheFile(key, bytes);
            	}
                break;
            }
            catch (FileNotFoundException e) {
                Log.w("AsyncImageLoader", " FileNotFound: " + key);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            catch (ServiceException e) {
                Log.w("AsyncImageLoader", " ServiceException: " + key);
                e.printStackTrace();
            }
            catch (Throwable t) {
                t.printStackTrace();
                SystemClock.sleep(3000);
                throw new RuntimeException(t);
            }
        }
        
        // Even after all retries failed, try whatever is on disk
        Bitmap bitmap = loader.loadFromDisk(key, keySuffix, false);
        if (bitmap != null) {
        	loader.mainHandler.post(new NetworkCacheDeliverTask(this ,bitmap, position));
        } else {
        	// The removal holds the AsyncImageLoader class lock while it changes the shared static
        	// memoryCache.
        	synchronized (AsyncImageLoader.class) {
        		AsyncImageLoader.memoryCache.remove(key);
        	}
        }
    }
    
}
