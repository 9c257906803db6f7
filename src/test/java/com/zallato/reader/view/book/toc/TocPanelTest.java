/*
 * Drives the reader's side panel through QPReaderActivity for book 2. Before each test, storage is
 * marked mounted, the model singleton is dropped, the stub server is started, every media source
 * gets a fixed length, and the book is copied into the book directory with the server's port
 * filled in. Each test calls open, which polls until the book reports three pages, and then
 * usually openPanel. settle advances time and draws a frame between a tap and the check that
 * follows it. close tears the activity down in lifecycle order and closes the reader.
 */
package com.zallato.reader.view.book.toc;

import static com.zallato.reader.view.book.animation.PageOverlayTest.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.view.book.PageView;
import com.zallato.reader.view.book.QPReaderActivity;
import com.zallato.reader.view.book.ReaderSession;
import com.zallato.reader.view.book.ReaderView;
import com.zallato.reader.view.book.share.ShareOverlay;
import com.zallato.reader.view.book.common.MediaPlayerManager;
import com.zallato.reader.view.book.common.PlayMode;
import com.zallato.reader.view.book.model.MediaState;
import com.zallato.stubserver.StubServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The reader's side panel on sample book 2, installed on the device and opened by QPReaderActivity:
 * the outline button opens it on the contents (two levels, the current chapter marked, a tap
 * turns the page), bookmarks and notes are listed, and the media index downloads an audio entry
 * from the stub server, plays and pauses it, follows the shared player's broadcasts, deletes a
 * download, tells when there is no SD card and plays video in a full-screen dialog.
 */
@RunWith(ReaderTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TocPanelTest {
	/**
	 * Set by open; it stays null when a test fails before opening, and close checks for that.
	 */
	ActivityController<QPReaderActivity> controller;
	QPReaderActivity activity;

	@Before
	public void installBook() throws Exception {
		// Each test starts with storage mounted; the last test switches it to unmounted to reach
		// the no-SD-card toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With lazy loading on, this call creates the application before the steps below read from
		// it.
		RuntimeEnvironment.getApplication();
		// the model keeps one database per run: a fresh one for this test's application
		Field model = ModelManager.class.getDeclaredField("instance");
		model.setAccessible(true);
		// The field is static, so null is passed as the target object.
		model.set(null, null);
		StubServer.ensureStarted();
		// Every data source the shadow player is given reports a length of 60000 ms and no
		// preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		// from is the stub server's copy of book 2; to is App.getBookDir() with "2" appended, the
		// same root the tests later use for the Resources folder.
		Path from = new File("stubs/server/books/2").toPath(), to = new File(App.getBookDir() + "2").toPath();
		try (Stream<Path> files = Files.walk(from)) {
			// Files.walk is depth-first and gives a directory before its entries, so each target
			// directory exists before files are copied into it; the cast lets a for-each loop read
			// the stream, which the try closes.
			for (Path file : (Iterable<Path>) files::iterator) {
				// For the start directory itself, relativize gives an empty path, so its target is
				// to itself and it is created first.
				Path target = to.resolve(from.relativize(file).toString());
				if (Files.isDirectory(file)) {
					Files.createDirectories(target);
				} else if (file.endsWith("content.qpsd")) {
					// the stub server writes its own port into a book's media URLs
					Files.write(target, new String(Files.readAllBytes(file), StandardCharsets.UTF_8)
							.replace("${HttpPort}", App.getHttpPort()).getBytes(StandardCharsets.UTF_8));
				} else {
					// Without REPLACE_EXISTING, Files.copy throws if the target already exists, so
					// the book directory must not hold these files when a test starts.
					Files.copy(file, target);
				}
			}
		}
	}

	@After
	public void close() {
		if (controller != null) {
			// Pause, stop and destroy run in lifecycle order, since setup left the activity
			// resumed.
			controller.pause().stop().destroy();
		}
		// This runs even when no activity was opened.
		ReaderFacade.closeReader();
	}

	/**
	 * setup takes the activity through create, start and resume with book 2 at the given page. The
	 * loop then idles the main looper up to 200 times, 20 ms apart (about 4 s), until the book
	 * reports its 3 pages. It does not fail if that never happens, and a one-second settle follows
	 * either way.
	 */
	void open(int page) throws Exception {
		controller = Robolectric.buildActivity(QPReaderActivity.class,
				new Intent().putExtra("bookId", 2).putExtra("pageNumber", page)).setup();
		activity = controller.get();
		// The sleep gives background work real time, and idle runs whatever that work posted to
		// the main thread.
		for (int i = 0; i < 200 && ReaderFacade.getTotalPages() != 3; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		settle(1000);
	}

	/** Lets the time pass and draws a frame, which moves the sliding panel's scroller on. */
	void settle(long millis) {
		// Advances the main looper's clock, running tasks posted with delays up to that time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		View window = activity.getWindow().getDecorView();
		// Bitmap.createBitmap rejects a zero width or height, so this works only once the window
		// has been laid out.
		window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	TocView panel() {
		return find(activity.getWindow().getDecorView(), TocView.class);
	}

	/** A tap on a blank spot of the page brings up the bars (or keeps them up). */
	void showBars() {
		// The outline button's visibility is taken as the bars being up; the tap at (16, 394) is
		// sent only when it is hidden, so a call with the bars up sends no tap.
		if (!activity.findViewById(ViewIds.outlineButton).isShown()) {
			ReaderSession.tap(activity.getWindow().getDecorView(), 16, 394);
		}
	}

	/** The outline button on the bars opens the panel, whose tabs show once the bars hide. */
	void openPanel() {
		showBars();
		ReaderSession.press(activity.findViewById(ViewIds.outlineButton));
		// The long wait covers the bars going away, and the short one advances time and draws once
		// more so the slide can finish.
		settle(5000);
		settle(600);
	}

	@Test
	public void contentsListTwoLevelsMarkTheChapterAndTurnThePage() throws Exception {
		// Page 3 is opened so that its chapter, The Market, is the one marked.
		open(3);
		openPanel();
		SlidingPanelLayout sliding = find(activity.getWindow().getDecorView(), SlidingPanelLayout.class);
		assertEquals("the outline button opens the panel", View.VISIBLE, sliding.overlayButton.getVisibility());
		ContentOutlineListView contents = find(panel(), ContentOutlineListView.class);
		assertEquals(2, contents.adapter.getGroupCount());
		// A childPosition of -1 gives the group's own entry and 0 gives its first child: group 1
		// is Boats of the Bay, with The Market under it.
		assertEquals("Boats of the Bay", contents.adapter.getItem(1, -1).title);
		assertEquals("The Market", contents.adapter.getItem(1, 0).title);
		TextView market = (TextView) contents.adapter.getChildView(1, 0, true, null, contents).findViewById(ViewIds.sub_title);
		// Color.rgb(0xcc, 0, 0) is red 204 with no green or blue.
		assertEquals("the current chapter is marked", Color.rgb(0xcc, 0, 0), market.getCurrentTextColor());

		// The group's packed position becomes a flat list position, which is used as a child
		// index; getChildAt counts from the first visible row, so this relies on the list being at
		// its top.
		ReaderSession.press(contents.getChildAt(contents.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0))));
		settle(600);
		assertEquals(1, ReaderFacade.getCurrentPage());
		// As at the start of this test, overlayButton's visibility is read as whether the panel is
		// open.
		assertEquals("the panel closes", View.GONE, sliding.overlayButton.getVisibility());
	}

	@Test
	public void bookmarksAndNotesAppearInTheirLists() throws Exception {
		open(2);
		// A note for page 3 is saved straight into the model while the reader shows page 2, so
		// tapping the note later has a page to turn to.
		HighlightAxeList note = new HighlightAxeList();
		note.setHighlightIdentifier("n1");
		note.setBookID(2);
		note.setAccountID(-1);
		note.setPageNumber(3);
		note.setContentText("fish market");
		note.setNote("Buy mackerel");
		ModelManager.getInstance().saveHighlight(note);

		showBars();
		// Bookmarks the page that is open now, page 2, which the bookmark row then shows as -2-.
		ReaderSession.press(activity.findViewById(ViewIds.bookmarkButton));
		openPanel();
		TocView toc = panel();
		// Each tab button swaps the panel's content; the settle runs that switch before the list
		// is looked up.
		ReaderSession.press(toc.findViewById(ViewIds.bookmarkBtn));
		settle(100);
		BookmarkListView bookmarks = find(toc, BookmarkListView.class);
		assertEquals(1, bookmarks.getAdapter().getCount());
		// getView with a null convertView builds a fresh row from the adapter, apart from what the
		// list has drawn.
		assertEquals("-2-", ((TextView) bookmarks.getAdapter().getView(0, null, bookmarks).findViewById(ViewIds.bookmark_page_number)).getText().toString());

		ReaderSession.press(toc.findViewById(ViewIds.noteBtn));
		settle(100);
		OutlineListView notes = find(toc, OutlineListView.class);
		assertEquals(1, notes.getAdapter().getCount());
		// getChildAt(0) is the first visible row, which is the only note here.
		ReaderSession.press(notes.getChildAt(0));
		settle(600);
		assertEquals("a tap on the note turns to its page", 3, ReaderFacade.getCurrentPage());
	}

	/** The media index's list on this tab, in the open panel. */
	ListView indexList(int tab) {
		TocView toc = panel();
		ReaderSession.press(toc.findViewById(ViewIds.indexBtn));
		QPIndexView index = find(toc, QPIndexView.class);
		// tab is a view id such as audio_btn or vedio_btn; pressing it changes which child the
		// index_content flipper shows, and the list is taken from that child.
		ReaderSession.press(index.findViewById(tab));
		settle(100);
		return find(((ViewFlipper) index.findViewById(ViewIds.index_content)).getCurrentView(), ListView.class);
	}

	void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
		// Runs up to 200 rounds of a 20 ms sleep followed by a main-looper idle, about 4 s in all,
		// and stops as soon as done holds; the assert then fails with the given message if it
		// still does not.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(what, done.getAsBoolean());
	}

	@Test
	public void indexAudioDownloadsFromTheServerThenPlaysAndPauses() throws Exception {
		open(1);
		openPanel();
		ListView audio = indexList(ViewIds.audio_btn);
		assertEquals(2, audio.getAdapter().getCount());
		View row = audio.getChildAt(0);
		assertEquals("Gulls at dawn", ((TextView) row.findViewById(ViewIds.index_media_name_text)).getText().toString());
		ReaderSession.press(row.findViewById(ViewIds.index_media_download_btn));
		File file = new File(App.getBookDir() + "2/Resources/gulls_3.mp3");
		// Looked up before the wait; the delete button turning visible is taken as the end of the
		// download.
		View delete = row.findViewById(ViewIds.index_media_delete_btn);
		waitUntil("the download ends", () -> delete.getVisibility() == View.VISIBLE);
		// The saved file must match the stub server's gulls.wav byte for byte, even though it is
		// named gulls_3.mp3.
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/media/gulls.wav").toPath()), Files.readAllBytes(file.toPath()));

		ReaderSession.press(row.findViewById(ViewIds.index_media_play_btn));
		settle(100);
		// The player is a shared singleton, so its fields show what the press started: overlay
		// gulls in INDEX_PLAY mode.
		MediaPlayerManager player = MediaPlayerManager.getInstance();
		assertEquals("gulls", player.m_OverlayId);
		assertEquals(PlayMode.INDEX_PLAY, player.m_PlayMode);
		// The list's parent also holds the mini player's name text, its play toggle and the search
		// box.
		View miniPlayer = (View) audio.getParent();
		assertEquals("Gulls at dawn", ((TextView) miniPlayer.findViewById(ViewIds.audio_name_text)).getText().toString());
		ToggleButton toggle = (ToggleButton) miniPlayer.findViewById(ViewIds.start_audio_btn);
		assertTrue(toggle.isChecked());
		// Pressing the checked toggle pauses the player and unchecks the toggle.
		ReaderSession.press(toggle);
		settle(100);
		assertEquals(MediaState.PAUSE, player.m_PlayState);
		assertFalse(toggle.isChecked());

		((EditText) miniPlayer.findViewById(ViewIds.index_search_input_box)).setText("Harb");
		settle(100);
		// Of the two entries, only the one whose label holds "Harb" remains, so the count drops
		// from 2 to 1.
		assertEquals("the label search keeps \"Harbour narration\"", 1, audio.getAdapter().getCount());
	}

	@Test
	public void indexFollowsPlayBroadcastsDeletesAndOpensTheVideoDialog() throws Exception {
		// Page 3 carries the narration audio that the index is expected to pick up.
		open(3);
		PageView page = (PageView) find(activity.getWindow().getDecorView(), ReaderView.class).getCurrentView();
		// highlightView and its pageViews are filled in after the page loads, so the check guards
		// both against null.
		waitUntil("the page loads", () -> page.highlightView != null && page.highlightView.pageViews != null);
		// Pressing the toggle inside the page's narration overlay starts the audio from the page
		// rather than from the index.
		ReaderSession.press(find(((ShareOverlay) page.highlightView.pageViews.get("narration")).view, ToggleButton.class));
		openPanel();
		ListView audio = indexList(ViewIds.audio_btn);
		View miniPlayer = (View) audio.getParent();
		settle(100);
		assertEquals("the page's audio shows in the index player", "Harbour narration",
				((TextView) miniPlayer.findViewById(ViewIds.audio_name_text)).getText().toString());
		// Row 1, built fresh from the adapter, has its play toggle checked, which matches the
		// playing narration.
		assertTrue(((ToggleButton) audio.getAdapter().getView(1, null, audio).findViewById(ViewIds.index_media_play_btn)).isChecked());
		// Turning to page 2 leaves the narration's page, which empties the player's name and
		// disables its toggle.
		ReaderFacade.turnPage(2);
		settle(600);
		assertEquals("leaving the page stopped it", "", ((TextView) miniPlayer.findViewById(ViewIds.audio_name_text)).getText().toString());
		assertFalse(miniPlayer.findViewById(ViewIds.start_audio_btn).isEnabled());

		View row = audio.getChildAt(0);
		ReaderSession.press(row.findViewById(ViewIds.index_media_download_btn));
		// The same download button is watched throughout: it is gone while the file exists and
		// visible again after the delete.
		View download = row.findViewById(ViewIds.index_media_download_btn);
		waitUntil("the download ends", () -> download.getVisibility() == View.GONE);
		ReaderSession.press(row.findViewById(ViewIds.index_media_delete_btn));
		waitUntil("the row offers the download again", () -> download.getVisibility() == View.VISIBLE);
		assertFalse(new File(App.getBookDir() + "2/Resources/gulls_3.mp3").exists());

		// With storage unmounted, pressing download gives a toast instead of starting a download.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		ReaderSession.press(download);
		waitUntil("the toast", () -> ShadowToast.getLatestToast() != null);
		assertEquals("No SD card", ((TextView) find(ShadowToast.getLatestToast().getView(), TextView.class)).getText().toString());

		// The video tab is reached the same way as the audio tab; the play button on its row 0
		// must open a showing dialog that holds media_content.
		ListView video = indexList(ViewIds.vedio_btn);
		ReaderSession.press(video.getChildAt(0).findViewById(ViewIds.index_media_play_btn));
		settle(100);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("the video plays in a full-screen dialog", dialog.isShowing() && dialog.findViewById(ViewIds.media_content) != null);
	}
}
