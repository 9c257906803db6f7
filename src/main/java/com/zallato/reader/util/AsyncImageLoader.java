/*
 * Loads images off the calling thread: each public load method only queues a task on this
 * instance's executor and returns, while the package-level helpers download bytes, write them into
 * the image cache directory and decode them back from disk. Decoded bitmaps live in a static map
 * of soft references shared by every loader, with a parallel key list keeping insertion order for
 * eviction; this class touches both only while holding the class lock.
 */
package com.zallato.reader.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.conn.BasicManagedEntity;

public class AsyncImageLoader {

	/**
	 * A Handler built with no arguments binds to the constructing thread's looper, so a loader
	 * must be created on a thread that has one, usually the UI thread.
	 */
	final Handler mainHandler = new Handler();

	private static final String LOG_TAG = "AsyncImageLoader";
	// Size limits used when decoding cached images
	private final int thumbnailMaxBytes = 30720;
	/**
	 * A pixel count, not bytes: decodeScaled keeps width times height at or below it for previews
	 * and for any product type loadFromDisk does not name.
	 */
	private final int previewMaxPixels = 614400;
	/**
	 * Used twice in loadFromDisk: as a file-size threshold in bytes, then as the pixel-count limit
	 * passed to decodeScaled.
	 */
	private final int advertisementMaxBytes = 204800;

	/**
	 * Static, so all loaders share it; the collector may clear a soft reference under memory
	 * pressure, so a present key can still yield null.
	 */
	static Map<String, SoftReference<Bitmap>> memoryCache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * Eviction removes from index 0, so the oldest inserted keys go first, however recently they
	 * were read.
	 */
	private static List<String> cacheKeys = new ArrayList<String>();
	
	private boolean paused = false;
	private ExecutorService executor;
	
	/**
	 * Each constructor sets only one of these two callbacks; the other stays null.
	 */
	DecoderListener resourceSource;
	BitmapCallback fileSource;
    public AsyncImageLoader(DecoderListener src) {
		
		this.resourceSource = src;
		
		this.paused = false;
		
		initExecutor();
						
    }
    
    public AsyncImageLoader(BitmapCallback fileSource) {
		
		this.fileSource = fileSource;
		
		this.paused = false;
		
		initExecutor();
						
    }
    
	/**
	 * Like every load method here, this returns at once; the unbounded queue is first-in
	 * first-out, so tasks start in submission order on up to five threads.
	 */
	public void loadImage(String url, int imageLoaderToken)
    {
    	executor.submit(new NetworkPositionLoadTask(this, url, imageLoaderToken));
    }
    
    public void loadImageFromUrl(String productId, String url, String key) {
    	executor.submit(new ImagePreloadTask(this, productId, url, key));
    }
    
    public void loadImageWithType(String productId, String productType, int id) {
    	executor.submit(new MemoryLoadTask(this, productId, productType,id));
	}
    
    public void loadScaledImage(String productId, String productType, String url, int imageLoaderToken) {
    	executor.submit(new DiskLoadTask(this, productId, productType, url, imageLoaderToken));
	}
	
	public void loadImage(String url, ImageView imageView)
	{
		executor.submit(new NetworkImageLoadTask(this, url, imageView));
	}

	public void loadImageIntoView(String productId, String productType, String url, ImageView imageView)
	{
		executor.submit(new DiskImageLoadTask(this, productId, productType, url, imageView));
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void preloadScaledImage(String productId, String productType, String url, int imageLoaderToken) {
		executor.submit(new NetworkLoadTask(this, productId, productType, url, imageLoaderToken));		
	}
    
	public void prefetchImage(String productId, String productType, String url, int imageLoaderToken) {
		executor.submit(new NetworkCacheLoadTask(this, productId, productType, url, imageLoaderToken));
	}
	
	public void downloadImage(String productId, String productType, String url, int imageLoaderToken){
		executor.submit(new ImageLoadTask(this, productId, productType, url));
	}

    /**
     * Up to five worker threads per loader, while both caches are shared; a worker idle for a
     * minute ends, so a loader that is no longer used holds no threads. Each construction also
     * sweeps day-old files from the cache directory on the calling thread.
     */
    private synchronized void initExecutor()
    {
    	ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    	pool.allowCoreThreadTimeOut(true);
    	executor = pool;
    	
    	cleanExpiredFiles();
    }

    /**
     * A key in the memory map counts as cached even when its soft reference has been cleared;
     * otherwise only the image-cache file is checked, never a book resource path.
     */
    final synchronized boolean hasCachedImage(String url)
    {
	    synchronized (AsyncImageLoader.class) {
	    	if (memoryCache.containsKey(url))
	    		return true;
	    }
	    return getCacheFile( url, false ).exists();
    }
    
    private String buildCachePath(String key) {
		return App.getImgCacheDir() + key + ".png";
	}

    /**
     * Key b12:cover.jpg gives the book directory plus b12/Resources/cover.jpg; a key without
     * exactly one colon gives an empty path, which never exists, so lookups miss.
     */
    private String buildResourcePath(String key) {
    	String out = "";
    	String[] pair = key.split(":");
    	
    	if(pair.length == 2) {
	    	String bookId = pair[0];
	    	String fileName = pair[1];
	    	out = App.getBookDir() + bookId + "/Resources/" + fileName;    		
    	}
		
		return out;
	}
    
	/**
	 * Downloads a resource through the service API and returns the whole body as one array sized
	 * from Content-Length: null when the length is unknown, an empty array when it is zero.
	 */
	byte[] downloadBytes(String url) throws IOException, ServiceException
	{
	  	final BasicManagedEntity entity = ServiceApi2.downloadResource(ServiceConfig.getDeviceId(), url);

	  	// Lengths above Integer.MAX_VALUE are refused before the int cast. An unknown length (-1)
	  	// consumes the entity and returns null instead of reading the stream.
	  	long lengthOfFile = entity.getContentLength();
	  	if (lengthOfFile < 0) {
	  		entity.consumeContent();
	  	}
	  	if (lengthOfFile > Integer.MAX_VALUE) {
	  		throw new IOException("Cannot read files larger than " + Integer.MAX_VALUE + " bytes");
	  	}

	  	int contentLength= (int) lengthOfFile;
	  	if (contentLength<0){
	  		return null;
	  	}

	  	// The whole buffer is allocated before reading, so the announced length alone sets the
	  	// memory this call takes.
	  	byte[] imageData=new byte[contentLength];

	  	InputStream is=null;

	  	BufferedInputStream bis=null;
	  	
	  	try {

		  	int curLength=0;

		  	int totalLength=0;

		  	is=entity.getContent();

		  	bis = new BufferedInputStream(is);

		  	// A single read may return fewer bytes than asked for, so the loop repeats until the
		  	// buffer is full or the stream ends. An early end throws an IOException.
		  	while(totalLength < contentLength){
		  		if (curLength==-1) {
		  			throw new IOException("Stream ended before the announced length");
		  		}

			  	curLength=0;

			  	// At end of stream read returns -1 and totalLength drops by one; the loop
			  	// condition still holds, so the check at the top throws on the next pass.
			  	curLength=bis.read(imageData, totalLength, contentLength-totalLength);

			  	totalLength+=curLength;

		  	}

	  	} catch (IOException e) {

	  		throw e;

	  	} finally {

	  		if (bis!=null) {

	  			bis.close();

	  		}
	  	}

	  	return imageData;

	}

	/**
	 * Same reading rules as downloadBytes, but the body comes from the product download call,
	 * which also takes the product id and type and gets null as its last argument.
	 */
	byte[] fetchBytesForType(String productId, String productType, String url) throws IOException, ServiceException {
	  	final BasicManagedEntity entity = ServiceApi2.downloadProduct(ServiceConfig.getDeviceId(), url, productId, productType, null);

	  	long lengthOfFile = entity.getContentLength();
	  	if (lengthOfFile < 0) {
	  		entity.consumeContent();
	  	}
	  	if (lengthOfFile > Integer.MAX_VALUE) {
	  		throw new IOException("Cannot read files larger than " + Integer.MAX_VALUE + " bytes");
	  	}

	  	int contentLength= (int) lengthOfFile;
	  	if (contentLength<0){
	  		return null;
	  	}

	  	byte[] imageData=new byte[contentLength];

	  	InputStream is=null;

	  	BufferedInputStream bis=null;
	  	
	  	try {

		  	int curLength=0;

		  	int totalLength=0;

		  	is=entity.getContent();

		  	bis = new BufferedInputStream(is);

		  	while(totalLength < contentLength){
		  		if (curLength==-1) {
		  			throw new IOException("Stream ended before the announced length");
		  		}

			  	curLength=0;

			  	curLength=bis.read(imageData, totalLength, contentLength-totalLength);

			  	totalLength+=curLength;

		  	}

	  	} catch (IOException e) {

	  		throw e;

	  	} finally {

	  		if (bis!=null) {

	  			bis.close();

	  		}
	  	}

	  	return imageData;
	}

    /**
     * Writes the file first, then decodes into memory only while the map holds fewer than 60
     * entries; past that the image stays on disk until loadFromDisk decodes it. A failed decode
     * stores a reference to null, which loadFromDisk treats as a miss.
     */
    synchronized void storeCacheFile(String key, byte[] imageBytes) throws IOException {
		writeCacheFile(key, imageBytes);
		synchronized (AsyncImageLoader.class) {
		if ( memoryCache.size() < 60){
			final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
			memoryCache.put(key, new SoftReference<Bitmap>(bitmap) );
			cacheKeys.add( key );
		}
		}
	}

    /**
     * Returns true or throws, never false; createNewFile keeps an existing file and
     * FileOutputStream then truncates it, so a repeated key overwrites the old image.
     */
    final boolean writeCacheFile(String key, byte[] bytes) throws IOException {

		final File file = new File( buildCachePath(key) );

		file.createNewFile();
			
		file.deleteOnExit();

		BufferedOutputStream os = null;

		try {
			os = new BufferedOutputStream(new FileOutputStream(file));
			os.write(bytes);
			
			return true;
		}
		catch (final IOException e) {
			throw e;
		}
		finally {
			if( os!=null )
				os.close();
		}
	}
    
	private Bitmap decodeCachedPng(String key, String productType) {
		return BitmapFactory.decodeFile(App.getImgCacheDir() + key + ".png");
	}

	/**
	 * Returns a live cached bitmap when there is one; otherwise decodes the file chosen by
	 * isBookResource according to productType, caches the result and returns it, or null when the
	 * file is missing or reading fails.
	 */
	Bitmap loadFromDisk(String key, String productType, boolean isBookResource){
		Bitmap bitmap = null;
		
		synchronized (AsyncImageLoader.class) {
		if(memoryCache.containsKey(key)){
			SoftReference<Bitmap> softreference = memoryCache.get(key);
			if (softreference != null && softreference.get() != null)
				return softreference.get();
		}
		}

		String printdiskloading = " start loading image from disk: " + key + "with Type" + productType;
		Log.d(LOG_TAG, printdiskloading);
		
		FileInputStream stream = null;
		
		
		File file = getCacheFile(key, isBookResource);
		
		try {
			
			if( file.exists() ){
				stream = new FileInputStream(file);			
				BitmapFactory.Options opt = new BitmapFactory.Options();
				// RGB_565 takes two bytes per pixel and drops alpha; these options serve the
				// direct decode below, not decodeScaled's second pass, which uses its own.
				opt.inPreferredConfig = Bitmap.Config.RGB_565;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
	
				// On a freshly opened FileInputStream this is the bytes left to read, here the
				// whole file size.
				int size = stream.available();
				
				// A thumbnail over 30720 bytes, say 40000, gets inSampleSize 2 and decodes below
				// at half width and half height; smaller ones decode at full size.
				if("thumbnail".equals(productType)){
					
					if( size > this.thumbnailMaxBytes){
						opt.inSampleSize = 2;
					}else{
						bitmap = null;
					}
					
				}else if("preview".equals(productType)){
					bitmap = decodeScaled(stream, key, opt, previewMaxPixels);
				}else if("advertisementPicture".equals(productType) || "storeBanner".equals(productType)){
					
					// Files of 204800 bytes or fewer decode directly; larger ones are scaled until
					// width times height is at most 204800 pixels.
					if(size > this.advertisementMaxBytes) {
						bitmap = decodeScaled(stream, key, opt, advertisementMaxBytes);
					}else{
						bitmap = null;
					}
					
				}else{
					bitmap = decodeScaled(stream, key, opt, previewMaxPixels);
				}
				
				// Reached by thumbnails, small advertisement and banner files, and any
				// decodeScaled call that returned null.
				if(bitmap == null) {
					bitmap = BitmapFactory.decodeStream(stream, null, opt);
				}				
	
				stream.close();			
				
				synchronized (AsyncImageLoader.class) {
				// evict the oldest entries once the memory cache grows too large
				if (memoryCache.size() > 60) {
					// Runs only with more than 60 entries: at 61 it drops the 20 oldest keys,
					// recycles any of their bitmaps still alive, and the insert below brings the
					// map to 42.
					for (int i = 0; i < 20; i++) {
						final SoftReference<Bitmap> ref = memoryCache.remove( cacheKeys.get( 0 ) );
						cacheKeys.remove(0);
						
						if (ref != null) {
							Bitmap cached = ref.get();
							if (cached != null && !cached.isRecycled()) {
								cached.recycle();
							}
						}
					}
					System.gc();
				}
				memoryCache.put(key, new SoftReference<Bitmap>(bitmap) );
				cacheKeys.add(key);
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bitmap = null;
		} catch (IOException e) {
			e.printStackTrace();
			bitmap = null;
		}
		
		return bitmap;
	}

	/**
	 * The first pass fills opt.outWidth and opt.outHeight. The caller's stream is then rewound for
	 * the real decode and closed at the end.
	 */
	private Bitmap decodeScaled(FileInputStream stream, String key, BitmapFactory.Options opt, int sizeLimit) throws FileNotFoundException,
			IOException {
		Bitmap bitmap = null;		
		final int orig_width;
		final int orig_height;
		
		BitmapFactory.decodeStream(stream, null, opt);
		// Moving the channel position also moves the stream's read position, which is why this
		// takes a FileInputStream rather than any InputStream.
		stream.getChannel().position(0);
		
		// find the smallest scale that keeps the pixel count within the limit
		int scale = 1;
		double result = opt.outWidth * opt.outHeight * (1/Math.pow(scale,2));
		
		// With limit 614400, a 1536 by 2048 image has 3145728 pixels; scale 2 gives 786432, still
		// too many, and scale 3 gives 349525, which stops the loop.
		while( result > sizeLimit){
			scale++;						
			result = opt.outWidth * opt.outHeight * (1/Math.pow(scale,2));
		}

		Log.d(LOG_TAG, "scale = " + scale + ", orig-width: " + opt.outWidth + ", orig-height: " + opt.outHeight);

		// The decoder rounds inSampleSize down to a power of two, so createScaledBitmap then sizes
		// from the original dimensions divided by scale. Scale 3 samples by 2 to 768x1024, then
		// yields 512x682.
		if(scale > 1){
			BitmapFactory.Options og = new BitmapFactory.Options();
			og.inSampleSize = scale;
			bitmap = BitmapFactory.decodeStream(stream, null, og);
			if (bitmap == null) {
				stream.close();
				return null;
			}
	
			orig_width = bitmap.getWidth();
			orig_height = bitmap.getHeight();
	
			Log.d(LOG_TAG, "1th scale operation dimenions - width: " + orig_width + ", height: " + orig_height);
			Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmap, opt.outWidth/scale, opt.outHeight/scale, true);
			bitmap.recycle();
			System.gc();
			
			bitmap = bitmapScaled;
			
		}else{
			
			// Scale 1 means the image already fits, so it decodes at full size with default
			// options instead of opt.
			bitmap = BitmapFactory.decodeStream(stream);
		}
		stream.close();
		return bitmap;
	}

	/**
	 * Opens the resolved file without decoding or checking the memory cache; returns null when the
	 * file does not exist, otherwise the caller owns the stream and must close it.
	 */
	InputStream openDiskStream(String key, String productType, boolean isBookResource) {
		InputStream stream = null;
		String printdiskloading = " start loading steam from disk: " + key + "with Type" + productType;
		Log.d(LOG_TAG, printdiskloading);
		
		File file = getCacheFile(key, isBookResource);
		
		try {
			if( file.exists() ){
				stream = new FileInputStream(file);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			stream = null;
		} catch (IOException e) {
			e.printStackTrace();
			stream = null;
		}
		
		return stream;
	}

	private File getCacheFile(String key, boolean isBookResource)
	{
		if(isBookResource) {
			return new File(buildResourcePath(key));
		}
		
		return new File(buildCachePath(key));
	}
	
	/**
	 * Deletes files in the image cache directory last modified at least a day ago; a missing
	 * directory gives a null listing and nothing happens.
	 */
	private void cleanExpiredFiles() {
		
		File dir = new File(App.getImgCacheDir());
		File[] files = dir.listFiles();
		long modifyTime;
		long now = new Date().getTime();

		if (files != null) {
			for (File file : files) {
				// Age is counted in whole minutes: a file modified 23 hours 59 minutes ago gives
				// 1439 and is kept, one exactly 24 hours old gives 1440 and is deleted.
				modifyTime = file.lastModified();
				// if file is expired, 1day, delete it
				if ((now - modifyTime) / (1000 * 60) >= 60 * 24) {
					Log.d(LOG_TAG, "DISK cache expiration for file "
							+ file.toString());
					file.delete();
				}
			}
		}
	}
}
