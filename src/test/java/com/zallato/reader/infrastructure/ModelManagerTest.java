/*
 * Drives ModelManager through a shelf's life. Adding store books queues downloads that run one at
 * a time against the stub server and then unzip. A restart rebuilds the manager from the database
 * and pauses cut work. Network changes reach it through the one receiver registered once
 * NetworkStateService is created. Reading progress and highlights are stored through it too.
 * Recorder observers and await let each test follow state changes that arrive from worker threads
 * via the main looper.
 */
package com.zallato.reader.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.infrastructure.db.ReaderDao;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.responses.ProductServiceResponse;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.model.library.core.ReadingProgress;
import com.zallato.reader.util.NetworkStateService;
import com.zallato.reader.view.library.DialogActivity;
import com.zallato.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The shelf's books as ModelManager keeps them, with the stub server for the downloads. Book 1 is
 * free, book 2 is refused to a reader who has not bought it.
 */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ModelManagerTest {

	private Application app;
	/**
	 * The download states seen by Recorders, in order; every Recorder of the test instance shares
	 * this list.
	 */
	private final List<Integer> states = new ArrayList<Integer>();
	/**
	 * Counts onDownloadError calls made to any Recorder.
	 */
	private int errors;

	/** Records the state of the watched book each time the observers are told of an update. */
	private final class Recorder implements LibraryObserver {
		final Book book;

		Recorder(Book book) {
			this.book = book;
		}

		public void onBookListChanged() {
		}

		public void onBookUpdated() {
			int state = book.getDownloadState();
			// A state equal to the last one recorded is skipped, so repeated updates in one state
			// leave a single entry. The lists the tests compare are thus the distinct steps, in
			// order.
			if (states.isEmpty() || states.get(states.size() - 1) != state) {
				states.add(state);
			}
		}

		public void onDownloadProgress() {
		}

		public void onDownloadError() {
			errors++;
		}
	}

	@Before
	public void startApp() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = RuntimeEnvironment.getApplication();
		StubServer.ensureStarted();
		// Each test starts with a fresh manager and task controller, so books or observers from an
		// earlier test in the same sandbox don't reach it.
		restartModel();
	}

	/** The next getInstance reads the shelf from the database again, as after a new start. */
	public static void restartModel() throws Exception {
		// Clearing the static instance field makes the next getInstance build a new manager;
		// TaskController.reset clears its own state alongside.
		Field instance = ModelManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		TaskController.reset();
	}

	/** Runs the main looper until done, for the answers that come from other threads (20 s at most). */
	public static void await(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// The looper is idled before each check, because answers from other threads are posted
			// to it and change state only when it runs.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			// Fails once 20 seconds pass without done turning true; between checks the loop sleeps
			// 20 ms.
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	/** A book as the store's detail view adds it: queued for download, with the product's size. */
	private static Book storeBook(int id) throws Exception {
		// Fetched with a null account, and the title and download size are taken from the stub
		// server's product answer.
		ProductServiceResponse product = ServiceApi2.fetchProduct(ServiceConfig.getDeviceId(), id, null);
		Book book = new Book();
		book.setBookServerId(id);
		book.setBookName(product.getTitle());
		book.setDownloadState(1);
		book.setTotalSize(product.getDownloadSize());
		return book;
	}

	private static byte[] zipOfBookOne() throws Exception {
		// Book 1's complete zip from the stub server, so a test can write part of it as a cut
		// download.
		InputStream in = ServiceApi2.downloadProduct(ServiceConfig.getDeviceId(), "book", "1", "product", null)
				.getContent();
		byte[] zip = in.readAllBytes();
		in.close();
		return zip;
	}

	/** Waits until the book's download has begun writing its zip. */
	private static void awaitZip(int bookId) throws InterruptedException {
		File zip = new File(App.getBookDir() + bookId + ".zip");
		// Up to 5000 one-millisecond sleeps, a few seconds at least, for the file to appear.
		for (int i = 0; i < 5000 && !zip.exists(); i++) {
			Thread.sleep(1);
		}
		assertTrue("the download began", zip.exists());
	}

	private static void writeZip(int bookId, byte[] bytes, int length) throws Exception {
		FileOutputStream out = new FileOutputStream(App.getBookDir() + bookId + ".zip");
		// Only the first length bytes are written; for example, half of the zip gives a download
		// cut midway.
		out.write(bytes, 0, length);
		out.close();
	}

	@Test
	public void storeBookIsDownloadedAfterACutUnzippedListedAndDeleted() throws Exception {
		Book book = storeBook(1);
		// an earlier download was cut after the first half of the zip
		byte[] zip = zipOfBookOne();
		writeZip(1, zip, zip.length / 2);
		ModelManager manager = ModelManager.getInstance();
		manager.register(new Recorder(book));
		manager.setAccountId(null);

		manager.addBook(book);
		await(() -> book.getDownloadState() == 6);

		// Starting from the half-written zip, the book passes through states 2, 5 and 6 in that
		// order, each recorded once.
		assertEquals(Arrays.asList(2, 5, 6), states);
		File dir = new File(App.getBookDir() + "1");
		assertTrue(new File(dir, "content.qpsd").isFile());
		assertTrue(new File(dir, "CoordFile/1_p1").isFile());
		// The test expects the zip to be gone once its content is unpacked into the book's folder.
		assertFalse(new File(App.getBookDir() + "1.zip").exists());

		// The next manager reads the shelf from the database, so these checks show the book's name
		// and state were stored.
		restartModel();
		manager = ModelManager.getInstance();
		Book listed = manager.getLibraryData().getBookList().get(0);
		assertEquals("The Lighthouse Keeper", listed.getBookName());
		assertEquals(6, listed.getDownloadState());

		manager.deleteBook(listed);
		assertTrue(manager.getLibraryData().getBookList().isEmpty());
		assertNull(manager.getBook(1));
		// The list and the lookup are already empty at once, but the folder is removed later, so
		// the test waits for it.
		await(() -> !dir.exists());
	}

	@Test
	public void queueDownloadsOneBookAtATimeAndPausesARefusedOne() throws Exception {
		Book refused = storeBook(2);
		Book free = storeBook(1);
		ModelManager manager = ModelManager.getInstance();

		manager.addBook(refused);
		manager.addBook(free);
		// The first book added moves to 2 at once, while the second keeps the 1 it was added with.
		// The shelf lists the last added book first.
		assertEquals(2, refused.getDownloadState());
		assertEquals(1, free.getDownloadState());
		assertSame(free, manager.getLibraryData().getBookList().get(0));

		await(() -> free.getDownloadState() == 6);
		// Book 2 is refused by the stub server, so it stops at 3, while the free book's download
		// goes on to finish.
		assertEquals(3, refused.getDownloadState());
		assertFalse(manager.hasDownloadingBook());
	}

	@Test
	public void afterARestartCutDownloadsArePausedAndCutUnzipsWaitForATapThatFindsADamagedZip()
			throws Exception {
		ReaderDao dao = new ReaderDao(app).open();
		// Book 1 is stored in state 2 and book 2 in state 5, with their zips cut as below.
		for (int id = 1; id <= 2; id++) {
			Book book = storeBook(id);
			book.setDownloadState(id == 1 ? 2 : 5);
			dao.insertBook(book);
		}
		writeZip(1, zipOfBookOne(), 1000);
		// Book 1 gets the first 1000 bytes of a real zip, and book 2 gets nine bytes that are not
		// a zip at all.
		writeZip(2, "not a zip".getBytes(), 9);

		ModelManager manager = ModelManager.getInstance();
		Book downloading = manager.getBook(1);
		Book unzipping = manager.getBook(2);
		assertEquals(3, downloading.getDownloadState());
		// The downloaded size is read back from the 1000-byte partial zip, as a string.
		assertEquals("1000", downloading.getDownloadedSize());
		// Book 2 is at 9 at start and stays there until unzipWaitingBook is called for it.
		assertEquals(9, unzipping.getDownloadState());
		manager.register(new Recorder(unzipping));

		manager.unzipWaitingBook(2);
		await(() -> unzipping.getDownloadState() == 10);
		assertEquals(Arrays.asList(5, 10), states);
		// The damaged zip ends the unzip in state 10, with one download error reported to the
		// observers.
		assertEquals(1, errors);
	}

	@Test
	public void cancellingAWaitingBookLeavesTheRunningDownloadGoing() throws Exception {
		Book free = storeBook(1);
		Book waiting = storeBook(2);
		ModelManager manager = ModelManager.getInstance();
		manager.addBook(free);
		manager.addBook(waiting);
		assertEquals(2, free.getDownloadState());
		assertEquals(1, waiting.getDownloadState());

		// Waits until book 1's zip exists, so the cancel comes while that download is running.
		awaitZip(1);
		manager.cancelDownload(2);
		// The waiting book moves to 3 at once, while the running download still goes on to 6.
		assertEquals(3, waiting.getDownloadState());
		await(() -> free.getDownloadState() == 6);
		assertFalse(manager.hasDownloadingBook());
	}

	/** Hands the change to the receivers registered for it, as the system would. */
	private void networkChanged(Context context) {
		Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		List<BroadcastReceiver> receivers = shadowOf(app).getReceiversForIntent(change);
		// Exactly one receiver must be registered for connectivity changes; it is called directly
		// instead of through a broadcast.
		assertEquals(1, receivers.size());
		receivers.get(0).onReceive(context, change);
	}

	@Test
	public void lostNetworkPausesDownloadsAndMobileDataWarns() throws Exception {
		NetworkStateService service = Robolectric.buildService(NetworkStateService.class).create().get();
		ConnectivityManager connectivity =
				(ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
		ModelManager manager = ModelManager.getInstance();
		Book refused = storeBook(2);
		Book waiting = storeBook(1);
		manager.addBook(refused);
		manager.addBook(waiting);
		// The looper is not idled here, so book 2's refusal has not been handled yet and a
		// download still counts as running.
		assertTrue(manager.hasDownloadingBook());

		// told at once, before the downloader's answer is handled
		shadowOf(connectivity).setActiveNetworkInfo(null);
		networkChanged(service);
		// With no active network, the running and the waiting book both go to 3.
		assertFalse(manager.hasDownloadingBook());
		assertEquals(3, waiting.getDownloadState());
		assertEquals(3, refused.getDownloadState());

		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		// The shadow's network info needs its type name set by reflection; the warning is expected
		// to carry that name as its networkType extra.
		ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
		shadowOf(connectivity).setActiveNetworkInfo(mobile);
		networkChanged(service);
		// A mobile connection starts DialogActivity to warn the reader.
		Intent warning = shadowOf(app).getNextStartedActivity();
		assertEquals(DialogActivity.class.getName(), warning.getComponent().getClassName());
		assertEquals("MOBILE", warning.getStringExtra("networkType"));
	}

	@Test
	public void readingProgressIsKeptOnTheDeviceWhenLoggedOut() {
		ModelManager manager = ModelManager.getInstance();
		ReadingProgress progress = new ReadingProgress();
		progress.setAccountId(-1);
		progress.setProductId(1);
		progress.setPageNumber(7);
		manager.saveReadingProgress(progress);
		progress.setPageNumber(9);
		// Saving again for the same account and product replaces page 7 with 9.
		manager.saveReadingProgress(progress);

		// the reader opens the book at page 1 and then loads the stored position
		ReadingProgress opening = new ReadingProgress();
		opening.setAccountId(-1);
		opening.setProductId(1);
		opening.setPageNumber(1);
		manager.updateReadingProgress(opening);
		// The update with page 1 must leave the saved 9 in place for loadReadingProgress to
		// return.
		assertEquals(9, manager.loadReadingProgress(opening).getPageNumber());
	}

	@Test
	public void deletingAnUploadedHighlightIsUploadedAsARemoval() {
		ModelManager manager = ModelManager.getInstance();
		HighlightAxeList highlight = new HighlightAxeList();
		highlight.setHighlightIdentifier("h1");
		highlight.setBookID(1);
		highlight.setAccountID(7);
		highlight.setPageNumber(2);
		highlight.setContentText("the lamp was lit");
		highlight.setModifyDate("2013-05-02 10:00:00");
		manager.saveHighlight(highlight);
		// the sync sends the new highlight, then marks what it sent as uploaded
		List<HighlightAxeList> sent = manager.getUnuploadedHighlights(1, 7);
		assertEquals(1, sent.size());
		manager.markHighlightsUploaded(sent);
		// With nothing left to send, the result is null rather than an empty list.
		assertNull(manager.getUnuploadedHighlights(1, 7));

		manager.deleteHighlight("h1");
		List<HighlightAxeList> next = manager.getUnuploadedHighlights(1, 7);
		assertNotNull("the next sync sends the removal", next);
		assertEquals(1, next.size());
		assertEquals("h1", next.get(0).getHighlightIdentifier());
		// The deleted highlight comes back as one record with its identifier and remove set to 1.
		assertEquals(1, next.get(0).getRemove());
	}
}
