package com.zallato.reader.view.book;

import static com.zallato.reader.view.book.animation.PageOverlayTest.find;
import static com.zallato.reader.view.book.animation.PageOverlayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.view.book.animation.PageOverlayTest.Listener;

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

	void open(int page) throws InterruptedException {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(ReaderFacade.openReader(activity, 1, new File("stubs/server/books/1").getAbsolutePath(), page,
				new Rect(0, 0, 320, 470), new Listener(events)));
		waitFor(events, "parsed");
		waitFor(events, "loaded " + ReaderFacade.getCurrentPage());
		pager = find(activity.getWindow().getDecorView(), ReaderView.class);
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

		ReaderSession.swipe(pager.getRootView(), 40, 290);
		assertEquals(1, ReaderFacade.getCurrentPage());
		waitFor(events, "turned 1");

		pager.pageTurnEnabled = false;
		ReaderSession.swipe(pager.getRootView(), 290, 40);
		assertEquals(1, ReaderFacade.getCurrentPage());
	}

	@Test
	public void lastPageAndOutOfRangeStart() throws Exception {
		open(9);
		assertEquals(1, ReaderFacade.getCurrentPage());

		ReaderSession.swipe(pager.getRootView(), 290, 40);
		assertEquals(2, ReaderFacade.getCurrentPage());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

		ReaderSession.swipe(pager.getRootView(), 290, 40);
		assertEquals(2, ReaderFacade.getCurrentPage());
		assertEquals("This is the last page.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
