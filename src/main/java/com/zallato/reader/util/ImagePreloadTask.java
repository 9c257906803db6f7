/*
 * Background job that only fills the owner's disk cache for the hyphen-joined key; it neither
 * decodes nor notifies anyone. It stores through storeCacheFile. It leaves the loop after the
 * first fetch that returns normally, even one that returns null, so only thrown checked exceptions
 * lead to a retry, up to three attempts.
 */
package com.zallato.reader.util;

import android.os.SystemClock;
import android.util.Log;

import com.zallato.reader.infrastructure.service.ServiceException;

import java.io.FileNotFoundException;
import java.io.IOException;

class ImagePreloadTask implements Runnable {

	final AsyncImageLoader owner;
	private final String keyPart1;
	private final String keyPart2;
	private final String keyPart3;

	ImagePreloadTask(AsyncImageLoader loader, String key1, String key2, String key3) {
		this.owner = loader;
		this.keyPart1 = key1;
		this.keyPart2 = key2;
		this.keyPart3 = key3;
	}

	@Override
	public void run() {
		String cacheKey = this.keyPart1 + "-" + this.keyPart2 + "-" + this.keyPart3;
		// always load the image first
		int loadingNum = 1;

		while ( loadingNum <= 3 && ( !this.owner.hasCachedImage(cacheKey) ) ) {

			try {

				byte[] rawImage = this.owner.fetchBytesForType(this.keyPart1, this.keyPart2, this.keyPart3);
				if ( null != rawImage ) {
					this.owner.storeCacheFile(cacheKey, rawImage);
				}
				break;
			} catch (FileNotFoundException e) {
				Log.w("AsyncImageLoader", " FileNotFound: " + cacheKey);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				Log.w("AsyncImageLoader", " ServiceException: " + cacheKey);
				e.printStackTrace();
			} catch (Throwable t) {
				t.printStackTrace();
				SystemClock.sleep(3000); // sleep on error
				// Any unchecked error waits three seconds and is then rethrown wrapped, which ends
				// the preload.
				throw new RuntimeException(t);
			} finally {
				loadingNum++;
			}

		} // end of while

	}
}
