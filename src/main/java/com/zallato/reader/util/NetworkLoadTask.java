/*
 * Background task that downloads an image for a list position into the disk cache, then reports
 * the position without a bitmap. Unlike the other network tasks, it does not check hasCachedImage,
 * so each run fetches again. It writes through writeCacheFile, whose boolean result decides
 * whether a NetworkDeliverTask is posted.
 */
package com.zallato.reader.util;

import android.os.SystemClock;
import android.util.Log;

import com.zallato.reader.infrastructure.service.ServiceException;

import java.io.FileNotFoundException;
import java.io.IOException;

class NetworkLoadTask implements Runnable {
	
    final AsyncImageLoader loader;
    private final String keyPrefix;
    private final String keyMiddle;
    private final String keySuffix;
    private final int position;

    NetworkLoadTask(AsyncImageLoader loader, String keyPrefix,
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
        boolean succeed = false;
        for (int i = 1; i <= 3; i++) {
            try {
                byte[] bytes = loader.fetchBytesForType(keyPrefix, keyMiddle, keySuffix);
                if (bytes == null)
                    continue;
                // The loop ends after the first non-null download whether or not the write
                // succeeded, so a failed write is not retried.
                succeed = loader.writeCacheFile(key, bytes);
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
        // After three null results or caught failures, succeed stays false and no callback is
        // posted. Unlike the decode-based tasks, nothing is removed from memoryCache here.
        if (succeed)
            loader.mainHandler.post(new NetworkDeliverTask(this, position));
    }
    
}
