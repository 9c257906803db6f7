package com.zallato.reader.view.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ReaderTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The page engine on the stub server's two-page sample book, opened the way QPReaderActivity
 * opens it: the book opens at the asked page (page 1 for a number out of range), a swipe turns
 * the page while turning is enabled and not while it is disabled, and a forward swipe on the last
 * page shows the last-page message.
 */
@RunWith(ReaderTestRunner.class)
public class PageTurnTest {
	final List<String> events = new ArrayList<String>();
	ReaderView pager;

	class Listener implements QPPDFReaderListener {
		public void didLoadPage(ViewGroup container, int page) {
			events.add("loaded " + page);
		}

		public void didTurnPage(int page) {
			events.add("turned " + page);
		}

		public void documentParsed() {
			events.add("parsed");
		}

		public String localPathForOnlineMedia(int page, String key, String path) {
			return null;
		}

		public boolean onlineMediaDidDownload(String path) {
			return false;
		}

		public void releasePage(int page) {
		}

		public void willAnimateRotatePageView(int page, ViewGroup container) {
		}

		public void willTurnPage(int page) {
		}
	}

	void open(int page) throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(ReaderFacade.openReader(activity, 1, new File("stubs/server/books/1").getAbsolutePath(), page,
				new Rect(0, 0, 320, 470), new Listener()));
		waitFor("parsed");
		waitFor("loaded " + ReaderFacade.getCurrentPage());
		pager = find(activity.getWindow().getDecorView());
	}

	void waitFor(String event) throws InterruptedException {
		for (int i = 0; i < 100 && !events.contains(event); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(events + " has " + event, events.contains(event));
	}

	ReaderView find(View view) {
		if (view instanceof ReaderView) {
			return (ReaderView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ReaderView found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	void swipe(float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		for (int step = 1; step <= 4; step++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 40, MotionEvent.ACTION_MOVE,
					fromX + (toX - fromX) * step / 4, 200, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 170, MotionEvent.ACTION_UP, toX, 200, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void close() {
		ReaderFacade.closeReader();
	}

	@Test
	public void swipeTurnsPagesWhileEnabled() throws Exception {
		open(2);
		assertEquals(2, ReaderFacade.getTotalPages());
		assertTrue(events.contains("turned 2"));
		assertTrue("turning is on again once the page has settled", ReaderFacade.isTurnPageEnabled());

		swipe(40, 290);
		assertEquals(1, ReaderFacade.getCurrentPage());
		waitFor("turned 1");

		pager.pageTurnEnabled = false;
		swipe(290, 40);
		assertEquals(1, ReaderFacade.getCurrentPage());
	}

	@Test
	public void lastPageAndOutOfRangeStart() throws Exception {
		open(9);
		assertEquals(1, ReaderFacade.getCurrentPage());

		swipe(290, 40);
		assertEquals(2, ReaderFacade.getCurrentPage());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

		swipe(290, 40);
		assertEquals(2, ReaderFacade.getCurrentPage());
		assertEquals("This is the last page.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
