package com.zallato.reader.infrastructure;

import static org.junit.Assert.assertEquals;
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

import java.io.File;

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
				loaded[index] = bitmap;
			}
		}).prefetchImage("1", "product", "thumbnail", 0);
		for (int i = 0; i < 200 && loaded[0] == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(120, loaded[0].getWidth());
		assertTrue(new File(App.getImgCacheDir() + "1-product-thumbnail.png").exists());
	}
}
