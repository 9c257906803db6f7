/*
 * Background job that first makes sure an image is in the owner's disk cache, then builds a region
 * decoder from the cached file. The cache key is the three key parts joined by hyphens. Fetching
 * is tried only while no cached copy exists. The resulting decoder, or null when no cached stream
 * could be opened, is posted to the owner's mainHandler inside a DecoderDeliveryTask.
 */
package com.zallato.reader.util;

import android.graphics.BitmapRegionDecoder;
import android.os.SystemClock;
import android.util.Log;

import com.zallato.reader.infrastructure.service.ServiceException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class ImageLoadTask implements Runnable {

	final AsyncImageLoader owner;
	private final String keyPart1;
	private final String keyPart2;
	private final String keyPart3;

	ImageLoadTask(AsyncImageLoader loader, String key1, String key2, String key3){
		owner = loader;
		keyPart1 = key1;
		keyPart2 = key2;
		keyPart3 = key3;
	}

	@Override
	public void run() {
		String cacheKey = this.keyPart1 + "-"+ keyPart2 + "-" +keyPart3 ;
		Log.d("AsyncImageLoader" , " start loading image: " + cacheKey);
		// always load the image first
		int loadingNum = 1;

		// The finally block counts every attempt, so a null fetch or a checked exception each use
		// one of three tries; three null fetches leave loadingNum at 4 and the loop ends.
		while(loadingNum <= 3 && 
				(!this.owner.hasCachedImage(cacheKey))) {
			
			try {
				
				byte [] rawImage = this.owner.fetchBytesForType(this.keyPart1,
						this.keyPart2,
						keyPart3) ;
				if (null != rawImage) {
					this.owner.writeCacheFile(cacheKey, rawImage);
					break; //sucess
				}
				
			} catch (FileNotFoundException e) {
				Log.w("AsyncImageLoader" , " FileNotFound: " + cacheKey);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ServiceException e) {
				Log.w("AsyncImageLoader" , " ServiceException: " + cacheKey);
				e.printStackTrace();
			} catch (Throwable t){
				t.printStackTrace();
				SystemClock.sleep(3000); //sleep on error
				// Any other error waits three seconds and then ends the task by rethrowing, so no
				// decoder is posted.
				throw new RuntimeException(t);
			} finally{
				loadingNum ++;
			}
		}
		
		//now try to decode the image
		try{
			
			BitmapRegionDecoder decoder = null;
			InputStream bis = this.owner.openDiskStream(cacheKey, this.keyPart3, false);
			if( null != bis){
				try{
					decoder = android.graphics.BitmapRegionDecoder.newInstance(bis, true);
				}finally{
					bis.close();
				}
			}
			
			// An IOException while opening or decoding skips this post, so the listener is not
			// called at all.
			this.owner.mainHandler.post(new DecoderDeliveryTask(this, decoder));
			
		}catch(IOException e){
			e.printStackTrace();
		}
	}

}
