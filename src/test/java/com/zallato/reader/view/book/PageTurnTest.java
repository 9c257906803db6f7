package com.zallato.reader.view.book;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static com.zallato.reader.view.book.animation.PageOverlayTest.find;
import static com.zallato.reader.view.book.animation.PageOverlayTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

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
 * page shows the last-page message. A pinch zooms the page and its sharp patch is rendered; a
 * short swipe on the zoomed page pans it, and the patch follows.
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

		ReaderSession.swipe(pager, 40, 290);
		assertEquals(1, ReaderFacade.getCurrentPage());
		waitFor(events, "turned 1");

		pager.pageTurnEnabled = false;
		ReaderSession.swipe(pager, 290, 40);
		assertEquals(1, ReaderFacade.getCurrentPage());
	}

	@Test
	public void lastPageAndOutOfRangeStart() throws Exception {
		open(9);
		assertEquals(1, ReaderFacade.getCurrentPage());

		ReaderSession.swipe(pager, 290, 40);
		assertEquals(2, ReaderFacade.getCurrentPage());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

		ReaderSession.swipe(pager, 290, 40);
		assertEquals(2, ReaderFacade.getCurrentPage());
		assertEquals("This is the last page.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	/** Two fingers spread from ±from to ±to about the pager's centre, then lifted one after the other. */
	void pinch(float from, float to) {
		float x = pager.getWidth() / 2f, y = pager.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - from, y, 0));
		PointerProperties[] ids = { new PointerProperties(), new PointerProperties() };
		ids[1].id = 1;
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		for (int step = 0; step <= 5; step++) {
			float spread = from + (to - from) * Math.min(step, 4) / 4;
			PointerCoords[] at = { new PointerCoords(), new PointerCoords() };
			at[0].x = x - spread;
			at[1].x = x + spread;
			at[0].y = at[1].y = y;
			int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | second
					: step == 5 ? MotionEvent.ACTION_POINTER_UP | second : MotionEvent.ACTION_MOVE;
			pager.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 40, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		}
		// the last finger rests before it is lifted, so the pinch ends without a fling
		pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x - to, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aPinchZoomsThePageRendersItsSharpPatchAndASwipePansIt() throws Exception {
		open(1);
		PageView page = (PageView) pager.getCurrentView();
		int fitWidth = page.getWidth();
		pinch(100, 200);
		assertTrue(page.getWidth() > fitWidth * 3 / 2);
		await(() -> page.patchImage.getDrawable() != null);
		assertEquals(page.getWidth(), page.patchSize.x);
		int left = page.getLeft();
		assertEquals("the patch is the part on the screen", -left, page.patchRect.left);

		ReaderSession.swipe(pager, 200, 150);
		assertEquals(1, ReaderFacade.getCurrentPage());
		assertEquals(left - 50, page.getLeft());
		await(() -> page.patchRect.left == 50 - left);
	}
}
