/*
 * Background task that fetches an image for an ImageView by its full key. On a cache miss it calls
 * downloadBytes and storeCacheFile, then decodes with loadFromDisk and posts a
 * NetworkImageDeliverTask to loader.mainHandler. Retries work as in NetworkCacheLoadTask: three
 * attempts, an immediate retry on null bytes or a caught FileNotFound, IO or Service exception,
 * and a 3000 ms sleep then a wrapped rethrow for anything else. With no bitmap, the key is removed
 * from memoryCache under the AsyncImageLoader class lock.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;
import android.widget.ImageView;

import com.zallato.reader.infrastructure.service.ServiceException;

import java.io.FileNotFoundException;
import java.io.IOException;

class NetworkImageLoadTask implements Runnable {
	
    final AsyncImageLoader loader;
    private final String key;
    private final ImageView imageView;

    NetworkImageLoadTask(AsyncImageLoader loader, String key,
    		ImageView imageView) {
    	
        this.loader = loader;
        this.key = key;
        this.imageView = imageView;
        
    }

    @Override
    public void run() {
		Log.d("AsyncImageLoader", " start loading image: " + key);
        for (int i = 1; i <= 3; i++) {
            try {
            	if( !loader.hasCachedImage(key) ) {
            		// The whole key is the download argument, unlike the three-part
            		// fetchBytesForType call used by the key-part tasks.
            		byte[] bytes = loader.downloadBytes(this.key);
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
        Bitmap bitmap = loader.loadFromDisk(key, null, false);
        if (bitmap != null) {
        	loader.mainHandler.post(new NetworkImageDeliverTask(this ,bitmap, imageView));
        } else {
        	synchronized (AsyncImageLoader.class) {
        		AsyncImageLoader.memoryCache.remove(key);
        	}
        }
    }
    
}
