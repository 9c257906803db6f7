/*
 * Checks three image paths of AsyncImageLoader: a product image fetched from the stub server into
 * the image cache, a chapter image read from an installed book's Resources folder, and a large
 * cached preview decoded smaller. Each load runs off the main thread and reports through
 * onBitmapLoaded with the index it was given. The tests therefore poll the main looper until that
 * slot of their array fills.
 */
package com.zallato.reader.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.stubserver.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BookDownloadTest {

	@Before
	public void mountStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With the lazy application, this call creates the App only after storage is mounted, so
		// its folders exist before any test writes into them.
		RuntimeEnvironment.getApplication();
		StubServer.ensureStarted();
	}

	@Test
	public void productThumbnailIsFetchedIntoTheImageCache() throws Exception {
		Bitmap[] loaded = new Bitmap[1];
		new AsyncImageLoader(new BitmapCallback() {
			@Override
			public void onBitmapAssigned(Bitmap bitmap, ImageView view) {
			}

			@Override
			public void onBitmapLoaded(Bitmap bitmap, int index) {
				// The one-element array lets the anonymous callback hand the bitmap back to the
				// test method.
				loaded[index] = bitmap;
			}
		}).prefetchImage("1", "product", "thumbnail", 0);
		// Polls at most 200 times at 50 ms, about ten seconds, idling the main looper each time so
		// the delivery posted to it runs.
		for (int i = 0; i < 200 && loaded[0] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(120, loaded[0].getWidth());
		// The test expects the cache file named from the three strings given to prefetchImage:
		// "1", "product" and "thumbnail" give 1-product-thumbnail.png.
		assertTrue(new File(App.getImgCacheDir() + "1-product-thumbnail.png").exists());
	}

	/** A loader whose images, delivered on the main thread, land in loaded by their index. */
	private static AsyncImageLoader loaderInto(Bitmap[] loaded) {
		return new AsyncImageLoader(new BitmapCallback() {
			@Override
			public void onBitmapAssigned(Bitmap bitmap, ImageView view) {
			}

			@Override
			public void onBitmapLoaded(Bitmap bitmap, int index) {
				loaded[index] = bitmap;
			}
		});
	}

	private static void awaitLoaded(Bitmap[] loaded, int index) throws InterruptedException {
		for (int i = 0; i < 200 && loaded[index] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// If the loop runs out before the slot fills, this fails with a message rather than a
		// NullPointerException at the later size checks.
		assertNotNull("the image is delivered", loaded[index]);
	}

	private static void writePng(String path, int width, int height) throws Exception {
		File file = new File(path);
		file.getParentFile().mkdirs();
		// Written with the JVM's own ImageIO as a blank RGB picture of the given size. The parent
		// folders are made first, since a book's Resources folder may not exist yet.
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
	}

	@Test
	public void contentsThumbnailFromTheBookResourcesIsDelivered() throws Exception {
		// an installed book's contents list asks for its chapter images by book id and file name
		writePng(App.getBookDir() + "1/Resources/chapter1.png", 120, 90);
		Bitmap[] loaded = new Bitmap[3];
		loaderInto(loaded).loadImageWithType("1", "chapter1.png", 2);
		awaitLoaded(loaded, 2);
		// A 120x90 image comes back at its own size, unscaled.
		assertEquals(120, loaded[2].getWidth());
		assertEquals(90, loaded[2].getHeight());
	}

	@Test
	public void largePreviewIsScaledDownOnlyToThePixelLimit() throws Exception {
		writePng(App.getImgCacheDir() + "1-product-preview.png", 1536, 2048);
		Bitmap[] loaded = new Bitmap[1];
		loaderInto(loaded).loadScaledImage("1", "product", "preview", 0);
		awaitLoaded(loaded, 0);
		// 614400 pixels at most: a third of each side, 512x682
		assertEquals(512, loaded[0].getWidth());
		// Halving each side would still leave 768x1024, which is 786432 pixels and over the limit,
		// so the smaller third is expected.
		assertEquals(682, loaded[0].getHeight());
	}
}
