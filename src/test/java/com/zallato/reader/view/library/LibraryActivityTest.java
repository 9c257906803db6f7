/*
 * Drives the library screen end to end under Robolectric against the stub server. Each test first
 * seeds the device database or signs in, then starts the splash with a launcher or view intent. It
 * follows the intent the splash starts into LibraryActivity, and then taps views and checks
 * started intents, dialogs and the model. The main looper only moves when a test advances it with
 * idle, so delayed posts run only when the test lets time pass. The @Before step clears the
 * ModelManager singleton and TaskController so the model is built again from this test's database,
 * and the @After step takes the screen through pause, stop and destroy.
 */
package com.zallato.reader.view.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.TaskController;
import com.zallato.reader.infrastructure.db.ReaderDao;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.StubSession;
import com.zallato.reader.model.User;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.view.book.QPReaderActivity;
import com.zallato.stubserver.StubServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The library screen as the app reaches it from its launcher or from a link, with the stub server
 * behind it.
 */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LibraryActivityTest {

	/**
	 * The Robolectric application, used for the database, the launch intent, string lookups and
	 * the shadow that records started activities.
	 */
	private Application app;
	/**
	 * Set only by start, so it stays null in tests that never reach the library, which is why
	 * closeLibrary checks it first.
	 */
	private ActivityController<LibraryActivity> controller;
	private LibraryActivity library;

	@Before
	public void mountStorage() throws Exception {
		// Brings up the stub server that the screens' service calls and StubSession reach.
		StubServer.ensureStarted();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = RuntimeEnvironment.getApplication();
		// a new start: ModelManager reads this test's database again
		ReflectionHelpers.setStaticField(ModelManager.class, "instance", null);
		// Reset together with the model so that neither carries work or data from an earlier test
		// into this one.
		TaskController.reset();
	}

	/** Closing the screen unregisters its receiver from the process-wide broadcast manager. */
	@After
	public void closeLibrary() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/**
	 * Writes one book row straight into the app database, named "Book " plus its id, with the
	 * given download state; the ModelManager cleared in mountStorage reads it when first used
	 * afterwards.
	 */
	private void bookOnDevice(int id, int state) {
		Book book = new Book();
		book.setBookServerId(id);
		book.setBookName("Book " + id);
		book.setDownloadState(state);
		new ReaderDao(app).open().insertBook(book);
	}

	/**
	 * Advances the paused main looper's clock by the given time and runs every task due by then;
	 * idle(0) runs only what is already due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Starts the splash as the launcher or a link does and follows it to the library screen, which
	 * starts at once, as on a device, before the splash's broadcast of the link 200 ms later.
	 */
	private void start(Intent launch) {
		Robolectric.buildActivity(WelcomeActivity.class, launch).setup();
		Intent main;
		// Polls in 10 ms steps until the splash starts its next activity, so the wait ends as soon
		// as the splash's delay has passed; the loop has no limit of its own.
		while ((main = shadowOf(app).getNextStartedActivity()) == null) {
			idle(10);
		}
		// The library is built from the exact intent the splash sent, so link data carried on it
		// reaches LibraryActivity.
		controller = Robolectric.buildActivity(LibraryActivity.class, main);
		library = controller.setup().get();
		// 300 ms runs past the splash's broadcast 200 ms after start, so each test sees the
		// library after it has handled any link.
		idle(300);
	}

	private void start() {
		start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	private void startFromLink(String query) {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse("zallato://book?" + query)));
	}

	private GridView grid(int id) {
		return (GridView) library.findViewById(id);
	}

	private void selectTab(String tag) {
		((TabHost) library.findViewById(ViewIds.library_tabhost)).setCurrentTabByTag(tag);
	}

	/**
	 * Takes the next recorded started activity and asserts that it is the reader, returning it so
	 * callers can read its extras.
	 */
	private Intent readerStarted() {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(QPReaderActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void shelfShowsTheDownloadedBookAndATapOpensTheReader() {
		// One book with state 6 gives the local shelf a single cell; tapping position 0 starts the
		// reader with that book's server id as bookId.
		bookOnDevice(1, 6);
		start();

		GridView shelf = grid(ViewIds.library_local_shelf_gradview);
		assertEquals(1, shelf.getAdapter().getCount());
		shelf.performItemClick(null, 0, 0);
		assertEquals(1, readerStarted().getIntExtra("bookId", 0));
	}

	@Test
	public void editModeDeletesTheSelectedBookAfterTheConfirmation() {
		bookOnDevice(1, 6);
		bookOnDevice(2, 6);
		start();

		GridView shelf = grid(ViewIds.library_local_shelf_gradview);
		// The first cell's book is kept so that, after deletion, the model can be asked for its
		// server id.
		Book selected = (Book) shelf.getAdapter().getItem(0);
		library.findViewById(ViewIds.local_shelf_edit_btn).performClick();
		// In edit mode the tap selects the cell instead of opening the book, so no activity is
		// recorded.
		shelf.performItemClick(null, 0, 0);
		assertNull(shadowOf(app).getNextStartedActivity());
		library.findViewById(ViewIds.local_shelf_delete_btn).performClick();
		// The confirmation dialog's own submit view is found in its window, not through a standard
		// dialog button.
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(ViewIds.alert_submmit_btn)
				.performClick();

		// Two books minus the selected one leaves one cell, and the model no longer returns the
		// deleted id.
		assertEquals(1, shelf.getAdapter().getCount());
		assertNull(ModelManager.getInstance().getBook(selected.getBookServerId()));
	}

	@Test
	public void tapOnAPausedBookDownloadsNothingWithoutANetworkAndWarnsOnMobileData() {
		bookOnDevice(1, 3);
		start();
		GridView shelf = grid(ViewIds.library_local_shelf_gradview);
		Book book = ModelManager.getInstance().getBook(1);
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// the device is on mobile data, its only network
		NetworkInfo mobile = connectivity.getActiveNetworkInfo();

		// With mobile info removed no network remains: the tap shows the no-network message and
		// leaves the state at 3.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shelf.performItemClick(null, 0, 0);
		AlertDialog noNetwork = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(StringIds.no_network_msg_1), shadowOf(noNetwork).getMessage());
		assertEquals(3, book.getDownloadState());

		// The saved network is put back, so the same tap now shows the mobile data warning
		// instead, still without changing the state.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
		shelf.performItemClick(null, 0, 0);
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(StringIds.warning_msg), shadowOf(warning).getMessage());
		assertEquals(3, book.getDownloadState());
		// Confirming the warning goes ahead with the download; idle(0) runs what the click posted,
		// after which the state is no longer 3.
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertNotEquals(3, book.getDownloadState());
	}

	@Test
	public void linkOpensTheBookAtItsPage() {
		bookOnDevice(1, 6);
		// The link names product 1 and page 5; with that book on the device the reader receives
		// both as extras.
		startFromLink("productId=1&pageNumber=5");

		Intent reader = readerStarted();
		assertEquals(1, reader.getIntExtra("bookId", 0));
		assertEquals(5, reader.getIntExtra("pageNumber", 0));
	}

	@Test
	public void linkToABookNotOnTheDeviceOpensNothing() {
		// No book is inserted, so the same link finds nothing and no reader is started.
		startFromLink("productId=1&pageNumber=5");

		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void backOnTheSplashBeforeItsDelayOpensNoLibrary() {
		ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();

		// Back is pressed while the splash is still waiting to start the library.
		splash.get().onBackPressed();
		assertTrue(splash.get().isFinishing());
		splash.pause().stop().destroy();
		// After the splash is destroyed, idling 1000 ms runs past its delay, so a start still
		// posted would show up as a recorded activity.
		idle(1000);

		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void cloudShelfListsTheAccountsBooksAndATapPutsOneOnTheShelf() throws Exception {
		// The stub server session for this test; its account id is used for the download made from
		// another device below.
		User user = StubSession.signIn();
		// a download on another device puts the free book 1 on the account's cloud shelf
		ServiceApi2.downloadProduct(ServiceConfig.getDeviceId(), "book", "1", "product", user.getAccount_id())
				.getContent().close();
		start();

		selectTab("tab2");
		GridView cloud = grid(ViewIds.unlocal_shelf_gridview);
		// Waits up to 10 s of wall time for the cloud list, which is filled from a service answer,
		// advancing the looper 50 ms a round so that answer is delivered.
		for (long end = System.currentTimeMillis() + 10000; cloud.getAdapter().getCount() == 0;) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle(50);
		}
		assertEquals("The Lighthouse Keeper", ((Product) cloud.getAdapter().getItem(0)).getTitle());

		// Tapping the cloud item puts the book on the device and switches to tab1, and the model
		// now holds book 1 under its store title.
		cloud.performItemClick(null, 0, 0);
		assertEquals("tab1", ((TabHost) library.findViewById(ViewIds.library_tabhost)).getCurrentTabTag());
		assertEquals("The Lighthouse Keeper", ModelManager.getInstance().getBook(1).getBookName());
	}

	@Test
	public void userCenterShowsTheAccountAndLogsOutAfterTheConfirmation() throws Exception {
		StubSession.signIn();
		start();

		selectTab("tab4");
		TextView login = (TextView) library.findViewById(ViewIds.user_center_login_txt);
		// While signed in, the login line shows the modify text.
		assertEquals(app.getString(StringIds.user_center_modify_msg), login.getText().toString());
		// Tapping the register row while signed in asks for confirmation, and submitting it logs
		// out.
		library.findViewById(ViewIds.user_center_register_layout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(ViewIds.alert_submmit_btn)
				.performClick();

		// After logout the line shows the login text, User has no account id and the "user"
		// preferences no longer hold "id".
		assertEquals(app.getString(StringIds.user_center_login), login.getText().toString());
		assertNull(User.getInstance().getAccount_id());
		assertFalse(app.getSharedPreferences("user", Context.MODE_PRIVATE).contains("id"));
	}
}
