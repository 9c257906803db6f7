package com.zallato.reader.view.book.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ReaderTestRunner;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.book.PageView;
import com.zallato.reader.view.book.QPPDFReaderListener;
import com.zallato.reader.view.book.ReaderView;
import com.zallato.reader.view.book.common.IndicatorDot;
import com.zallato.reader.view.book.common.MediaPlayerManager;
import com.zallato.reader.view.book.common.PageIndicator;
import com.zallato.reader.view.book.common.ToggleButtonLayout;
import com.zallato.reader.view.book.model.MediaState;
import com.zallato.reader.view.book.share.ShareOverlay;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The overlays of the stub server's sample book 2, opened the way the reader opens a book: links
 * turn the page or open the in-book browser, a slideshow swipes with its dots and expands to full
 * screen, web overlays load their pages, media plays through the one shared player, and overlays
 * talk through the message broker and nest under their parent's state.
 */
@RunWith(ReaderTestRunner.class)
public class PageOverlayTest {
	final List<String> events = new ArrayList<String>();
	Activity activity;
	ReaderView pager;

	/** Writes what the page engine tells into events: parsed, loaded N, turned N. */
	public static class Listener implements QPPDFReaderListener {
		final List<String> events;

		public Listener(List<String> events) {
			this.events = events;
		}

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
			return "";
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

	@Before
	public void players() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	@After
	public void close() {
		ReaderFacade.closeReader();
	}

	void open(int page) throws InterruptedException {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		activity.setContentView(ReaderFacade.openReader(activity, 2, new File("stubs/server/books/2").getAbsolutePath(), page,
				new Rect(0, 0, 320, 470), new Listener(events)));
		waitFor(events, "parsed");
		pager = find(activity.getWindow().getDecorView(), ReaderView.class);
		waitFor(events, "loaded " + page);
		settle(100);
	}

	public static void waitFor(List<String> events, String event) throws InterruptedException {
		for (int i = 0; i < 100 && !events.contains(event); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(events + " has " + event, events.contains(event));
	}

	void settle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	ShareOverlay overlay(String key) {
		return (ShareOverlay) ((PageView) pager.getCurrentView()).highlightView.pageViews.get(key);
	}

	public static <T> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static int selectedDot(PageIndicator indicator) throws Exception {
		Field selected = IndicatorDot.class.getDeclaredField("selected");
		selected.setAccessible(true);
		for (int i = 0; i < indicator.getChildCount(); i++) {
			if (selected.getBoolean(indicator.getChildAt(i))) {
				return i;
			}
		}
		return -1;
	}

	static View withText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/**
	 * Each event is recycled once dispatched, as the device's input queue does, so the next one
	 * reuses the same object (the slideshow pager keeps the down event and reads it again).
	 */
	static void swipe(View view, float fromX, float toX) {
		long down = SystemClock.uptimeMillis();
		for (int step = 0; step <= 5; step++) {
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(down, down + step * 20, action, fromX + (toX - fromX) * Math.min(step, 4) / 4, 40, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	/** Two fingers spread from 180 to 330 px apart on the slideshow's pager. */
	static void pinchOut(View pager) {
		long down = SystemClock.uptimeMillis();
		float[] spans = { 180, 240, 330 };
		pager.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0, 60, 0));
		pager.onTouchEvent(twoFingers(down, down + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), spans[0]));
		for (int i = 1; i < spans.length; i++) {
			pager.onTouchEvent(twoFingers(down, down + 10 + i * 30, MotionEvent.ACTION_MOVE, spans[i]));
		}
		pager.onTouchEvent(twoFingers(down, down + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), spans[2]));
		pager.onTouchEvent(MotionEvent.obtain(down, down + 130, MotionEvent.ACTION_UP, 0, 60, 0));
	}

	static MotionEvent twoFingers(long down, long time, int action, float span) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = 160 + (i == 0 ? -span : span) / 2;
			coords[i].y = 60;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		return MotionEvent.obtain(down, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void linksTurnThePageOrOpenTheInBookBrowser() throws Exception {
		open(1);
		ToggleButtonLayout browserLayer = find(activity.getWindow().getDecorView(), ToggleButtonLayout.class);
		tap(overlay("website").view);
		settle(600);
		assertEquals(View.VISIBLE, browserLayer.getVisibility());
		assertEquals("http://www.example.org/harbour", shadowOf(find(browserLayer, WebView.class)).getLastLoadedUrl());
		withText(browserLayer, "Finish").performClick();
		settle(600);
		assertEquals(View.GONE, browserLayer.getVisibility());

		events.clear();
		tap(overlay("toMarket").view);
		waitFor(events, "turned 3");
		settle(100);
		assertEquals(3, ReaderFacade.getCurrentPage());

		tap(overlay("backToCover").view);
		settle(100);
		waitFor(events, "turned 1");
		assertEquals("its next state published __navigate-to-page__ for the cover", 1, ReaderFacade.getCurrentPage());
	}

	@Test
	public void slideshowSwipesInALoopWithItsDots() throws Exception {
		open(2);
		BookAnimationView boats = (BookAnimationView) overlay("boats");
		assertEquals(0, selectedDot(boats.pageIndicator));
		swipe(boats.pushView, 150, 20);
		assertEquals(1, boats.stateController.index);
		assertEquals(1, selectedDot(boats.pageIndicator));
		swipe(boats.pushView, 20, 150);
		swipe(boats.pushView, 20, 150);
		settle(400);
		assertEquals("from the first boat the loop goes on to the last", 2, boats.stateController.index);
		assertEquals(3, boats.pushView.getCurrentItem());
		assertEquals(2, selectedDot(boats.pageIndicator));
	}

	@Test
	public void slideshowExpandsToFullScreenAndCloses() throws Exception {
		open(2);
		BookAnimationView boats = (BookAnimationView) overlay("boats");
		ViewGroup page = (ViewGroup) boats.view.getParent();
		pinchOut(boats.pushView);
		settle(600);
		ToggleButtonLayout fullScreen = find(activity.getWindow().getDecorView(), ToggleButtonLayout.class);
		assertSame(fullScreen, boats.view.getParent());
		assertEquals(View.VISIBLE, fullScreen.getVisibility());

		find(fullScreen, Button.class).performClick();
		settle(600);
		assertSame(page, boats.view.getParent());
		assertEquals(View.GONE, fullScreen.getVisibility());
	}

	@Test
	public void transitionAndKeyframeAnimationsPlayWhenThePageShows() throws Exception {
		open(3);
		View sun = overlay("sun").view;
		assertEquals(0.8f, sun.getAlpha(), 0.01f);
		assertEquals(1.5f, sun.getScaleX(), 0.01f);
		assertEquals(45f, sun.getRotation(), 0.01f);
		ShareOverlay boat = overlay("sailing");
		assertEquals("the boat sailed 80 points along its path", boat.view.getLeft() + 80 * boat.pageLayout.scale, boat.view.getX(), 1f);
	}

	@Test
	public void webOverlaysLoadTheirPages() throws Exception {
		open(2);
		String url = shadowOf(find(overlay("tideTable").view, WebView.class)).getLastLoadedUrl();
		assertEquals("file://" + new File("stubs/server/books/2/Resources/tides/index.html").getAbsolutePath(), url);
		assertEquals("http://www.example.org/forecast", shadowOf((WebView) overlay("forecast").view).getLastLoadedUrl());
	}

	@Test
	public void mediaPlaysThroughTheOneSharedPlayer() throws Exception {
		open(3);
		MediaPlayerManager player = MediaPlayerManager.getInstance();
		ToggleButton audioButton = find(overlay("narration").view, ToggleButton.class);
		audioButton.performClick();
		settle(100);
		assertEquals("narration", player.m_OverlayId);
		assertEquals(MediaState.PLAYING, player.m_PlayState);
		assertTrue(audioButton.isChecked());

		audioButton.performClick();
		settle(100);
		assertEquals(MediaState.PAUSE, player.m_PlayState);
		assertFalse(audioButton.isChecked());

		audioButton.performClick();
		View film = overlay("harbourFilm").view;
		find(film, ToggleButton.class).performClick();
		settle(100);
		assertEquals("harbourFilm", player.m_OverlayId);
		assertFalse("the audio stopped for the video", audioButton.isChecked());

		ViewGroup page = (ViewGroup) film.getParent();
		film.findViewById(ViewIds.media_full_screen_btn).performClick();
		settle(600);
		assertTrue(film.getParent() instanceof ToggleButtonLayout);
		film.findViewById(ViewIds.media_full_screen_btn).performClick();
		settle(600);
		assertSame("the video is back on its page", page, film.getParent());
		assertEquals(MediaState.PLAYING, player.m_PlayState);

		ReaderFacade.turnPage(2);
		waitFor(events, "turned 2");
		settle(100);
		assertEquals("a page change stops the video", "", MediaPlayerManager.getInstance().m_OverlayId);
	}

	@Test
	public void overlaysTalkThroughTheBrokerAndNestUnderTheirParent() throws Exception {
		open(1);
		assertNull(overlay("tideCard").view);
		tap(overlay("tideButton").view);
		settle(100);
		View card = overlay("tideCard").view;
		assertNotNull("the button's new state published the message the card subscribes to", card);
		find(card, Button.class).performClick();
		settle(100);
		assertNull("a self-closing card closes with its button", overlay("tideCard").view);

		events.clear();
		ReaderFacade.turnPage(2);
		waitFor(events, "turned 2");
		settle(100);
		BookAnimationView boats = (BookAnimationView) overlay("boats");
		assertSame(boats.pushView.getPageItem(1), overlay("boatLabel").view.getParent());
	}
}
