/*
 * Starts DialogActivity directly with the extras it reads: the network type, whether the app is in
 * the foreground and whether the screen is locked. Each test then checks what becomes of one book
 * held in the model with download state 2. The @Before step resets the ModelManager singleton by
 * reflection and adds that book to its in-memory list, so the activity sees it without any
 * database row. On mobile data in the foreground a warning shows and cancelling sets the state to
 * 3. In the background the state becomes 3 without a dialog, and an ethernet change closes the
 * activity with the state unchanged.
 */
package com.zallato.reader.view.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.Book;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** DialogActivity as ConnectivityReceiver starts it when the network changes. */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MobileDataWarningTest {

	/**
	 * Held so each test can read and reset the state that the activity changes on this same
	 * object.
	 */
	private Book book;

	@Before
	public void bookDownloading() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		RuntimeEnvironment.getApplication();
		// The field is cleared by reflection so getInstance below builds a new model for this
		// test.
		Field instance = ModelManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		book = new Book();
		book.setBookServerId(1);
		book.setDownloadState(2);
		// Only added to the in-memory list, not stored in the database.
		ModelManager.getInstance().getLibraryData().getBookList().add(book);
	}

	private DialogActivity start(String networkType, boolean onForeground) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class);
		intent.putExtra("networkType", networkType);
		intent.putExtra("isOnForeground", onForeground);
		intent.putExtra("isScreenLocked", false);
		return Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
	}

	@Test
	public void mobileDataWarnsAndCancelPausesTheDownload() {
		DialogActivity activity = start("MOBILE", true);
		AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(warning.isShowing());
		assertFalse(activity.isFinishing());

		warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The cancel handler's work is posted, so the looper runs it before the state and
		// finishing are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, book.getDownloadState());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void inTheBackgroundDownloadsPauseUnaskedAndOtherNetworksCloseAtOnce() {
		assertTrue(start("MOBILE", false).isFinishing());
		assertEquals(3, book.getDownloadState());

		// Put back to 2 so the ethernet case shows that it leaves the state alone.
		book.setDownloadState(2);
		assertTrue(start("ETHERNET", true).isFinishing());
		assertEquals(2, book.getDownloadState());
	}
}
