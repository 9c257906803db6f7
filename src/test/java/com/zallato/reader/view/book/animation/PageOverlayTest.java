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
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

/**
 * The overlays of the stub server's sample book 2, opened the way the reader opens a book and
 * touched through the activity's window at screen coordinates: links turn the page or open the
 * in-book browser, slideshows swipe with their dots or as a cover flow and expand to full screen,
 * an image zooms, a scrolling image moves by itself and under a finger, a slide image steps under
 * a swipe, web overlays load their pages, media plays through the one shared player, and overlays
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

	/**
	 * Sends the event through the activity's window, as a finger on the screen, then recycles it
	 * as the device's input queue does, so the next one reuses the same object (the slideshow
	 * pager keeps the down event and reads it again).
	 */
	void send(MotionEvent event) {
		activity.getWindow().getDecorView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** The screen point at x, y inside the view. */
	static float[] onScreen(View view, float x, float y) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return new float[] { at[0] + x, at[1] + y };
	}

	/** A finger down and up at the view's centre. */
	void tap(View view) {
		float[] at = onScreen(view, view.getWidth() / 2f, view.getHeight() / 2f);
		long now = SystemClock.uptimeMillis();
		send(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
		send(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
	}

	/** A finger from fromX to toX at y inside the view, in four moves. */
	void swipe(View view, float fromX, float toX, float y) {
		float[] at = onScreen(view, 0, y);
		long down = SystemClock.uptimeMillis();
		for (int step = 0; step <= 5; step++) {
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			send(MotionEvent.obtain(down, down + step * 20, action, at[0] + fromX + (toX - fromX) * Math.min(step, 4) / 4, at[1], 0));
		}
	}

	/**
	 * Two fingers spread from 120 to 250 px apart across the view's centre. A pinch counts from 170
	 * px apart, so the scale is 250 / 180.
	 */
	void pinchOut(View view) {
		float[] at = onScreen(view, view.getWidth() / 2f, view.getHeight() / 2f);
		long down = SystemClock.uptimeMillis();
		float[] spans = { 120, 180, 250 };
		send(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] - spans[0] / 2, at[1], 0));
		send(twoFingers(down, down + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at, spans[0]));
		for (int i = 1; i < spans.length; i++) {
			send(twoFingers(down, down + 10 + i * 30, MotionEvent.ACTION_MOVE, at, spans[i]));
		}
		send(twoFingers(down, down + 120, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), at, spans[2]));
		send(MotionEvent.obtain(down, down + 130, MotionEvent.ACTION_UP, at[0] - spans[2] / 2, at[1], 0));
	}

	/** Two fingers span pixels apart across the centre, at one height. */
	public static MotionEvent twoFingers(long down, long time, int action, float[] centre, float span) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
		for (int i = 0; i < 2; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = centre[0] + (i == 0 ? -span : span) / 2;
			coords[i].y = centre[1];
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		return MotionEvent.obtain(down, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	/**
	 * Runs the main looper a task at a time as the clock moves: a flinging Gallery (the cover
	 * flow) reposts itself at once, so idle() would never return.
	 */
	static void frames(int count) {
		for (int i = 0; i < count; i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	@Test
	public void linksTurnThePageOrOpenTheInBookBrowser() throws Exception {
		open(1);
		ToggleButtonLayout browserLayer = find(activity.getWindow().getDecorView(), ToggleButtonLayout.class);
		tap(overlay("website").view);
		settle(600);
		assertEquals(View.VISIBLE, browserLayer.getVisibility());
		assertEquals("http://www.example.org/harbour", shadowOf(find(browserLayer, WebView.class)).getLastLoadedUrl());
		tap(withText(browserLayer, "Finish"));
		settle(600);
		assertEquals(View.GONE, browserLayer.getVisibility());

		events.clear();
		tap(overlay("toMarket").view);
		waitFor(events, "turned 3");
		waitFor(events, "loaded 3");
		settle(100);
		assertEquals(3, ReaderFacade.getCurrentPage());

		tap(overlay("backToCover").view);
		settle(100);
		waitFor(events, "turned 1");
		assertEquals("its next state published __navigate-to-page__ for the cover", 1, ReaderFacade.getCurrentPage());
	}

	@Test
	public void slideshowsSwipeInALoopWithDotsOrAsACoverFlow() throws Exception {
		open(2);
		BookAnimationView boats = (BookAnimationView) overlay("boats");
		assertEquals(0, selectedDot(boats.pageIndicator));
		// The pager (support-v4 r7) starts a drag only once the finger has gone farther sideways
		// than its screen y: it compares with a last y that only its onInterceptTouchEvent sets,
		// which BookViewPager overrides. So the swipes run along the slideshow's top edge.
		swipe(boats.view, 180, 10, 6);
		assertEquals(1, boats.stateController.index);
		assertEquals(1, selectedDot(boats.pageIndicator));
		swipe(boats.view, 10, 180, 6);
		swipe(boats.view, 10, 180, 6);
		settle(400);
		assertEquals("from the first boat the loop goes on to the last", 2, boats.stateController.index);
		assertEquals(3, boats.pushView.getCurrentItem());
		assertEquals(2, selectedDot(boats.pageIndicator));
		tap(boats.pageIndicator.getChildAt(0));
		settle(400);
		assertEquals(0, boats.stateController.index);
		assertEquals(0, selectedDot(boats.pageIndicator));

		BookAnimationView fleet = (BookAnimationView) overlay("fleet");
		swipe(fleet.view, 150, 110, 30);
		frames(100);
		assertEquals("the cover flow goes on to the next boat", 1, fleet.coverFlowView.getSelectedItemPosition());
		assertEquals(1, fleet.stateController.index);
	}

	@Test
	public void aCoverFlowSlideshowSurvivesARefreshOfItsPage() throws Exception {
		open(2);
		// a pad's rotation refreshes the page
		((PageView) pager.getCurrentView()).refresh();
		settle(100);
		BookAnimationView fleet = (BookAnimationView) overlay("fleet");
		assertTrue(fleet.coverFlowView.isShown());
		assertEquals(0, fleet.coverFlowView.getSelectedItemPosition());
	}

	@Test
	public void slideshowExpandsToFullScreenAndCloses() throws Exception {
		open(2);
		BookAnimationView boats = (BookAnimationView) overlay("boats");
		ViewGroup page = (ViewGroup) boats.view.getParent();
		pinchOut(boats.view);
		settle(600);
		ToggleButtonLayout fullScreen = find(activity.getWindow().getDecorView(), ToggleButtonLayout.class);
		assertSame(fullScreen, boats.view.getParent());
		assertEquals(View.VISIBLE, fullScreen.getVisibility());

		tap(find(fullScreen, Button.class));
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
	public void imageZoomsUnderAPinch() throws Exception {
		open(1);
		ZoomPageView photo = (ZoomPageView) overlay("harbourPhoto");
		float width = photo.zoomView.getScale().x;
		pinchOut(photo.view);
		settle(100);
		assertEquals(width * 250 / 180, photo.zoomView.getScale().x, width * 0.02f);
		assertEquals(1, ReaderFacade.getCurrentPage());
	}

	@Test
	public void scrollImageScrollsItselfAndSlideImageFollowsASwipe() throws Exception {
		open(3);
		AnimationPage panorama = (AnimationPage) overlay("panorama");
		int scrolled = panorama.contentView.getScrollX();
		settle(2000);
		assertEquals("3 px every 100 ms leftward", scrolled + 60, panorama.contentView.getScrollX(), 6);
		swipe(panorama.view, 100, 20, 25);
		assertEquals("a finger drags it on to its end", (int) ((600 - 300) * panorama.pageLayout.scale), panorama.contentView.getScrollX());

		ShareOverlay gulls = overlay("gullFlight");
		tap(gulls.view);
		settle(400);
		assertEquals("a tap steps nothing without auto play", 0, gulls.stateController.index);
		swipe(gulls.view, 70, 10, 30);
		settle(100);
		assertEquals(1, gulls.stateController.index);
		assertEquals(3, ReaderFacade.getCurrentPage());
	}

	@Test
	public void webOverlaysLoadTheirPages() throws Exception {
		open(2);
		String url = shadowOf(find(overlay("tideTable").view, WebView.class)).getLastLoadedUrl();
		assertEquals("file://" + new File("stubs/server/books/2/Resources/tides/index.html").getAbsolutePath(), url);
		assertEquals("http://www.example.org/forecast", shadowOf((WebView) overlay("forecast").view).getLastLoadedUrl());
		View caption = overlay("caption").view;
		assertEquals("<p>Boats of the bay</p>", shadowOf((WebView) caption).getLastLoadDataWithBaseURL().data);

		// The page measures each overlay at its box. Robolectric's WebView takes no frame
		// (WebView.setFrame goes to its stand-in provider), so the web and text views are checked
		// at their measured size, the HTML view's layout at its laid out size.
		float scale = overlay("caption").pageLayout.scale;
		assertEquals((int) (140 * scale), caption.getMeasuredWidth());
		assertEquals((int) (80 * scale), caption.getMeasuredHeight());
		assertEquals((int) (100 * scale), overlay("forecast").view.getMeasuredHeight());
		View tideTable = overlay("tideTable").view;
		assertTrue(tideTable.isShown());
		assertEquals((int) (140 * scale), tideTable.getWidth());
	}

	@Test
	public void mediaPlaysThroughTheOneSharedPlayer() throws Exception {
		open(3);
		MediaPlayerManager player = MediaPlayerManager.getInstance();
		ToggleButton audioButton = find(overlay("narration").view, ToggleButton.class);
		tap(audioButton);
		settle(100);
		assertEquals("narration", player.m_OverlayId);
		assertEquals(MediaState.PLAYING, player.m_PlayState);
		assertTrue(audioButton.isChecked());

		tap(audioButton);
		settle(100);
		assertEquals(MediaState.PAUSE, player.m_PlayState);
		assertFalse(audioButton.isChecked());

		tap(audioButton);
		View film = overlay("harbourFilm").view;
		tap(find(film, ToggleButton.class));
		settle(100);
		assertEquals("harbourFilm", player.m_OverlayId);
		assertFalse("the audio stopped for the video", audioButton.isChecked());

		ViewGroup page = (ViewGroup) film.getParent();
		tap(film.findViewById(ViewIds.media_full_screen_btn));
		settle(600);
		assertTrue(film.getParent() instanceof ToggleButtonLayout);
		tap(film.findViewById(ViewIds.media_full_screen_btn));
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
		tap(find(card, Button.class));
		settle(100);
		assertNull("a self-closing card closes with its button", overlay("tideCard").view);

		events.clear();
		ReaderFacade.turnPage(2);
		waitFor(events, "turned 2");
		waitFor(events, "loaded 2");
		settle(100);
		BookAnimationView boats = (BookAnimationView) overlay("boats");
		assertSame(boats.pushView.getPageItem(1), overlay("boatLabel").view.getParent());
	}
}
