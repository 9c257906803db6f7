package com.zallato.reader.view.book;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static com.zallato.reader.infrastructure.ModelManagerTest.restartModel;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.service.StubSession;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.util.UserPreferences;
import com.zallato.reader.view.book.animation.PageOverlayTest;
import com.zallato.reader.view.book.highlight.HighlightPage;
import com.zallato.reader.view.book.highlight.HighlightRect;
import com.zallato.stubserver.StubServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Test helper: a reader signed in on the stub server, with its sample book 1 downloaded and
 * unzipped through ModelManager, opened in QPReaderActivity the way the library opens it. Touches
 * reach the activity's window at screen coordinates, as a finger's do; points on a page are given
 * in page units.
 */
public final class ReaderSession {
	final Application app;
	final int account;
	ActivityController<QPReaderActivity> controller;
	QPReaderActivity activity;

	ReaderSession() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = RuntimeEnvironment.getApplication();
		StubServer.ensureStarted();
		// a new start: the shelf is read from this test's database
		restartModel();
		account = Integer.parseInt(StubSession.signIn().getAccount_id());
		UserPreferences.loadUser(app);
		Book book = new Book();
		book.setBookServerId(1);
		ModelManager.getInstance().addBook(book);
		await(() -> book.getDownloadState() == 6);
	}

	QPReaderActivity open(int pageNumber) throws InterruptedException {
		Intent intent = new Intent(Intent.ACTION_VIEW).setClass(app, QPReaderActivity.class).putExtra("bookId", 1)
				.putExtra("pageNumber", pageNumber);
		controller = Robolectric.buildActivity(QPReaderActivity.class, intent).setup();
		activity = controller.get();
		// the page is shown, and a signed-in reader's highlights and bookmarks are fetched from the
		// stub server
		await(() -> activity.highlightPages != null && highlight(ReaderFacade.getCurrentPage()) != null
				&& (QPReaderActivity.accountId == -1 || activity.highlightService != null && activity.favorites != null));
		return activity;
	}

	void close() {
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}

	HighlightPage highlight(int page) {
		return activity.highlightPages.get(page);
	}

	View window() {
		return activity.getWindow().getDecorView();
	}

	private void touch(int page, int action, long down, float x, float y) {
		int[] at = new int[2];
		highlight(page).container.getLocationOnScreen(at);
		float scale = ReaderFacade.getPageScale();
		window().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + x * scale,
				at[1] + y * scale, 0));
	}

	/** Long-presses at x1,y1, drags to x2,y2 and lets go. */
	void select(int page, float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(page, MotionEvent.ACTION_DOWN, down, x1, y1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(page, MotionEvent.ACTION_MOVE, down, x2, y2);
		touch(page, MotionEvent.ACTION_UP, down, x2, y2);
		shadowOf(Looper.getMainLooper()).idle();
	}

	void tap(int page, float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(page, MotionEvent.ACTION_DOWN, down, x, y);
		touch(page, MotionEvent.ACTION_UP, down, x, y);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Drags the current page sideways from fromX to toX, screen pixels, as a swipe. */
	void swipe(float fromX, float toX) {
		swipe(window(), fromX, toX);
	}

	static void swipe(View window, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		for (int step = 1; step <= 4; step++) {
			window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 40, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * step / 4, 200, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(down, down + 170, MotionEvent.ACTION_UP, toX, 200, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Two fingers spread from ±from to ±to pixels about the screen's centre, then lifted one after
	 * the other.
	 */
	void pinch(float from, float to) {
		float[] centre = { window().getWidth() / 2f, window().getHeight() / 2f };
		long down = SystemClock.uptimeMillis();
		window().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, centre[0] - from, centre[1], 0));
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		for (int step = 0; step <= 5; step++) {
			float spread = from + (to - from) * Math.min(step, 4) / 4;
			int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | second
					: step == 5 ? MotionEvent.ACTION_POINTER_UP | second : MotionEvent.ACTION_MOVE;
			window().dispatchTouchEvent(PageOverlayTest.twoFingers(down, down + step * 40, action, centre, 2 * spread));
		}
		// the last finger rests before it is lifted, so the pinch ends without a fling
		window().dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, centre[0] - to, centre[1], 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the first view with this id on the page (the toolbars are the page's children). */
	void click(int page, int id) {
		press(highlight(page).container.findViewById(id));
	}

	/** Taps the middle of a view through its window (the activity's, a dialog's or a popup's). */
	public static void press(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		tap(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
	}

	/** Taps the window at x,y. */
	public static void tap(View window, float x, float y) {
		long down = SystemClock.uptimeMillis();
		window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
		// a list clicks its row once the row has shown as pressed
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	/** The labels of the page's highlight rectangles. */
	static List<String> labels(ViewGroup container) {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i) instanceof HighlightRect) {
				labels.add(((HighlightRect) container.getChildAt(i)).label);
			}
		}
		return labels;
	}
}
