package com.zallato.reader.infrastructure;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.infrastructure.service.StubSession;
import com.zallato.reader.util.AsyncImageLoader;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.stubserver.StubServer;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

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

	private final List<Integer> messages = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			messages.add(msg.what);
		}
	};

	@Before
	public void mountStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		RuntimeEnvironment.getApplication();
		StubServer.ensureStarted();
	}

	@Test
	public void downloadResumesAfterThePartialZipAndPaidBooksNeedAPurchase() throws Exception {
		String account = StubSession.signIn().getAccount_id();
		File zip = new File(App.getBookDir() + "1.zip");
		new ResumableBookDownloader(1, account, handler).run();
		byte[] whole = Files.readAllBytes(zip.toPath());
		try (ZipFile book = new ZipFile(zip)) {
			assertNotNull(book.getEntry("content.qpsd"));
			assertNotNull(book.getEntry("pdf/book.pdf"));
		}

		try (RandomAccessFile partial = new RandomAccessFile(zip, "rw")) {
			partial.setLength(whole.length / 3);
		}
		new ResumableBookDownloader(1, account, handler).run();
		assertArrayEquals(whole, Files.readAllBytes(zip.toPath()));

		new ResumableBookDownloader(2, account, handler).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, Collections.frequency(messages, 7));
		assertEquals(-3, (int) messages.get(messages.size() - 1));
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
