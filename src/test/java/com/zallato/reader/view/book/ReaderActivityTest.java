/*
 * Starts QPReaderActivity through a new ReaderSession for each test and closes it after, then
 * checks the reader on the stub server's sample book. It covers the page opened, page turns
 * reaching the local progress at once and the server only when the activity finishes, the server's
 * saved page offered as a jump, and bookmarks synced and restored. It also covers metadata
 * defaults, a back press during loading, the bars and their slider, pinch zoom with its sharp
 * patch, and rotation on a pad. Local state is read from ModelManager and server state through
 * ServiceApi, both for book 1 and the session's account. Work done in the background is waited for
 * with await instead of being asserted at once.
 */
package com.zallato.reader.view.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.ModelManagerTest;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.model.library.core.FavoriteInfo;
import com.zallato.reader.model.library.core.ReadingProgress;
import com.zallato.reader.util.ReaderState;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * QPReaderActivity started as the library starts it, on the stub server's two-page sample book:
 * the asked page, page turns and the reading progress, the remote page offered, bookmarks, the
 * bars and their page slider, a pinch zooming the page, rotation on pads.
 */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReaderActivityTest {
	final String device = ServiceConfig.getDeviceId();
	ReaderSession reader;

	@Before
	public void start() throws Exception {
		reader = new ReaderSession();
	}

	@After
	public void close() {
		reader.close();
	}

	/**
	 * Wraps ModelManagerTest.await so the condition can throw checked exceptions, as the
	 * ServiceApi calls do; any exception is rethrown as an AssertionError and fails the test.
	 */
	static void await(Callable<Boolean> done) throws InterruptedException {
		ModelManagerTest.await(() -> {
			try {
				return done.call();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	int localPage() {
		// The progress is looked up by a key holding only the account and book 1.
		ReadingProgress key = new ReadingProgress();
		key.setAccountId(reader.account);
		key.setProductId(1);
		return ModelManager.getInstance().loadReadingProgress(key).getPageNumber();
	}

	int serverPage() throws Exception {
		List<ReadingProgress> saved = ServiceApi.getReadingProgress(device, reader.account, 1).getReadingProgressList();
		// Gives 0 when the server has no progress yet, so a test can check that nothing has been
		// sent.
		return saved.isEmpty() ? 0 : saved.get(0).getPageNumber();
	}

	List<FavoriteInfo> serverBookmarks() throws Exception {
		return ServiceApi.getFavorites(device, reader.account, 1).getInfoList();
	}

	@Test
	public void opensAtTheAskedPageAndASwipeTurnsItSavingTheProgressHereAndOnTheServerOnExit() throws Exception {
		QPReaderActivity activity = reader.open(2);
		assertEquals(2, ReaderFacade.getCurrentPage());
		// A swipe from x 40 to 290 goes back a page, from 2 to 1; the local progress follows, but
		// the server stays at 0 until the activity finishes.
		reader.swipe(40, 290);
		await(() -> ReaderFacade.getCurrentPage() == 1 && localPage() == 1);
		assertEquals(0, serverPage());
		activity.finish();
		await(() -> serverPage() == 1);
	}

	@Test
	public void anAskedPageOutOfRangeOpensPageOneWhichIsSaved() throws Exception {
		// Page 9 of a two-page book falls back to page 1, which is saved like any opened page.
		reader.open(9);
		assertEquals(1, ReaderFacade.getCurrentPage());
		await(() -> localPage() == 1);
	}

	@Test
	public void aPageSavedOnTheServerIsOfferedAndTheJumpTurnsToIt() throws Exception {
		// The server holds page 2 while the reader opens page 1, so a dialog offers the jump with
		// popup_page_jump filled in with 2, and its positive button turns there.
		ServiceApi.submitReadingProgress(device, reader.account, 1, 2);
		reader.open(1);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(reader.app.getString(StringIds.popup_page_jump, 2), shadowOf(offer).getMessage().toString());
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ReaderFacade.getCurrentPage() == 2);
	}

	@Test
	public void aBookmarkTogglesIsKeptOnTheServerAndIsCheckedAgainOnReopening() throws Exception {
		QPReaderActivity activity = reader.open(2);
		assertFalse(activity.bookmarkButton.isChecked());
		// The tap shows the bars with the bookmark button; pressing it adds page 2 to
		// ModelManager's bookmarks, looked up by page number.
		reader.tap(2, 400, 600);
		ReaderSession.press(activity.bookmarkButton);
		assertNotNull(ModelManager.getInstance().getBookmarks(1, reader.account).get(2));
		activity.finish();
		// The bookmark reaches the server only after the activity finishes.
		await(() -> serverBookmarks().size() == 1 && serverBookmarks().get(0).getPageNumber() == 2);

		QPReaderActivity reopened = reader.open(2);
		// The reopened reader checks the button only after the bookmarks have loaded, so the check
		// is awaited; pressing the button again removes the bookmark locally, and from the server
		// after the next finish.
		await(() -> reopened.bookmarkButton.isChecked());
		reader.tap(2, 400, 600);
		ReaderSession.press(reopened.bookmarkButton);
		assertNull(ModelManager.getInstance().getBookmarks(1, reader.account).get(2));
		reopened.finish();
		await(() -> serverBookmarks().isEmpty());
	}

	@Test
	public void aSubfolderAmongThePageCoordinatesIsPassedOver() throws Exception {
		// An empty folder among the coordinate files must not count as a page, so two page texts
		// are still loaded.
		new File(App.getBookDir() + "1/CoordFile/more").mkdirs();
		reader.open(1);
		assertEquals(2, ReaderState.getInstance().pageTexts.size());
	}

	@Test
	public void keysThatABooksMetadataOmitsTakeTheirDefaultsNotThoseOfTheBookBefore() throws Exception {
		// The first open applies the book's full metadata; after the metadata is rewritten with
		// only an orientation, search and share are hidden by default instead of keeping their
		// earlier settings.
		reader.open(1).finish();
		FileWriter metaData = new FileWriter(App.getBookDir() + "1/metaData");
		metaData.write("{\"orientation\": \"portrait\"}");
		metaData.close();
		QPReaderActivity activity = reader.open(1);
		assertEquals(View.GONE, activity.searchButton.getVisibility());
		assertEquals(View.GONE, activity.shareButton.getVisibility());
	}

	@Test
	public void backBeforeTheBookHasLoadedLeavesTheNextReaderWhole() throws Exception {
		// a new start: no reader has made the contents panel yet
		QPReaderActivity.tocView = null;
		Intent intent = new Intent(Intent.ACTION_VIEW).setClass(reader.app, QPReaderActivity.class).putExtra("bookId", 1);
		// the book's load waits until the reader is left
		List<Runnable> loading = new ArrayList<Runnable>();
		// The load tasks are queued instead of run, so the activity is finished before its book
		// has loaded; running them afterwards must leave the next reader able to open both pages.
		ShadowPausedAsyncTask.overrideExecutor(loading::add);
		QPReaderActivity early = Robolectric.buildActivity(QPReaderActivity.class, intent).setup().get();
		// back finishes the reader
		early.finish();
		// The default executor is restored before the queued tasks run, so they and all later
		// tasks run normally.
		ShadowPausedAsyncTask.overrideExecutor(null);
		loading.forEach(Runnable::run);
		shadowOf(Looper.getMainLooper()).idle();
		reader.open(1);
		assertEquals(2, ReaderFacade.getTotalPages());
	}

	@Test
	public void aTapShowsTheBarsWhoseSliderTurnsThePageAndTheyHideAgain() throws Exception {
		QPReaderActivity activity = reader.open(1);
		assertEquals(View.INVISIBLE, activity.barSwitcher.getVisibility());
		reader.tap(1, 400, 600);
		assertTrue(activity.barsVisible);
		assertEquals(View.VISIBLE, activity.barSwitcher.getVisibility());
		assertEquals(View.VISIBLE, activity.pageProgressTable.getVisibility());

		SeekBar slider = activity.pageSlider;
		// With two pages the slider runs from 0 to 1, and progress 0 is page 1; dragging from 5
		// pixels inside its left end to 5 pixels before its right end reaches 1 and turns to page
		// 2.
		assertEquals(1, slider.getMax());
		assertEquals(0, slider.getProgress());
		int[] at = new int[2];
		slider.getLocationInWindow(at);
		long down = SystemClock.uptimeMillis();
		float y = at[1] + slider.getHeight() / 2f;
		// The touches go through the window like real input, at the slider's vertical centre.
		reader.window().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 5, y, 0));
		reader.window().dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP,
				at[0] + slider.getWidth() - 5, y, 0));
		await(() -> ReaderFacade.getCurrentPage() == 2);

		// the bars hide themselves 5 seconds after the slider was let go, and a tap toggles them
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(activity.barsVisible);
		assertEquals(View.INVISIBLE, activity.barSwitcher.getVisibility());
		reader.tap(2, 400, 600);
		assertTrue(activity.barsVisible);
		reader.tap(2, 400, 600);
		assertFalse(activity.barsVisible);
	}

	@Test
	public void aPinchZoomsThePageRendersItsSharpPatchAndASwipePansIt() throws Exception {
		reader.open(1);
		PageView page = (PageView) reader.highlight(1).container;
		// A pinch must grow the PageView to more than 3/2 of its fitted width.
		int fitWidth = page.getWidth();
		reader.pinch(100, 200);
		assertTrue(page.getWidth() > fitWidth * 3 / 2);
		await(() -> page.patchImage.getDrawable() != null);
		// The patch is a sharper render of only the part on screen: its width matches the zoomed
		// page, and its left is the page's offset with the sign flipped.
		assertEquals(page.getWidth(), page.patchSize.x);
		int left = page.getLeft();
		assertEquals("the patch is the part on the screen", -left, page.patchRect.left);

		// While zoomed, a 50-unit leftward swipe pans the page by 50 instead of turning it; the
		// patch moves only after it is rendered again, hence the await.
		reader.swipe(200, 150);
		assertEquals(1, ReaderFacade.getCurrentPage());
		assertEquals(left - 50, page.getLeft());
		await(() -> page.patchRect.left == 50 - left);
	}

	@Test
	@Config(qualifiers = "xlarge-land")
	public void onAPadARotationFitsThePagesToTheNewScreenAndKeepsTheCurrentOne() throws Exception {
		QPReaderActivity activity = reader.open(2);
		PageView page = (PageView) reader.highlight(2).container;
		View pager = (View) page.getParent();
		assertEquals(pager.getWidth(), page.getWidth());

		// Switching to portrait and calling configurationChange shows the rotation loading layout;
		// after a second on the main looper it is gone, and the same PageView, still on page 2,
		// fits the taller pager at left 0.
		RuntimeEnvironment.setQualifiers("+port");
		reader.controller.configurationChange();
		assertEquals(View.VISIBLE, activity.rotateLoadingLayout.getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, activity.rotateLoadingLayout.getVisibility());
		assertTrue(pager.getWidth() < pager.getHeight());
		assertEquals(2, ReaderFacade.getCurrentPage());
		assertEquals(pager, page.getParent());
		assertEquals("the page fits the new width", pager.getWidth(), page.getWidth());
		assertEquals(0, page.getLeft());
	}
}
