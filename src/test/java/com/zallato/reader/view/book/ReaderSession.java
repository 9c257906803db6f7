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
 * go to a page's own touch listener, in page units scaled to the screen.
 */
final class ReaderSession {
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
		// the page is shown, and the highlights and bookmarks are fetched from the stub server
		await(() -> activity.highlightPages != null && highlight(ReaderFacade.getCurrentPage()) != null
				&& activity.highlightService != null && activity.favorites != null);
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

	private void touch(int page, int action, long down, float x, float y) {
		View view = highlight(page).container;
		float scale = ReaderFacade.getPageScale();
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x * scale, y * scale, 0);
		shadowOf(view).getOnTouchListener().onTouch(view, event);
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
		swipe((View) highlight(ReaderFacade.getCurrentPage()).container.getParent(), fromX, toX);
	}

	static void swipe(View pager, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		for (int step = 1; step <= 4; step++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 40, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * step / 4, 200, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 170, MotionEvent.ACTION_UP, toX, 200, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the first view with this id on the page (the toolbars are the page's children). */
	void click(int page, int id) {
		highlight(page).container.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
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
