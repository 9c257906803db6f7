package com.zallato.reader.view.library;

import static com.zallato.reader.infrastructure.ModelManagerTest.await;
import static com.zallato.reader.infrastructure.ModelManagerTest.restartModel;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.zallato.reader.ViewIds;
import com.zallato.reader.model.User;
import com.zallato.reader.util.UserPreferences;
import com.zallato.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: drives the screens as a user does from the library's personal center, waiting for
 * the service threads' answers. Test classes using it load the application lazily.
 */
final class Screens {

	/** A new start with storage mounted and nobody logged in. */
	static void startApp() throws Exception {
		StubServer.ensureStarted();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		UserPreferences.clearUser(RuntimeEnvironment.getApplication());
		User.getInstance().clear();
		restartModel();
	}

	private static ActivityController<LibraryActivity> library;

	/** The library screen as the launcher reaches it, on its personal center tab. */
	static ActivityController<LibraryActivity> userCenter() {
		library = Robolectric.buildActivity(LibraryActivity.class, new Intent("main")).setup();
		((TabHost) library.get().findViewById(ViewIds.library_tabhost)).setCurrentTabByTag("tab4");
		return library;
	}

	/** Closing the library unregisters its receiver from the process-wide broadcast manager. */
	static void closeApp() {
		if (library != null) {
			library.pause().stop().destroy();
			library = null;
		}
	}

	/** Taps a row of the personal center and opens the screen it starts, the library paused. */
	static <T extends Activity> T fromUserCenter(ActivityController<LibraryActivity> library, int row,
			Class<T> screen) throws InterruptedException {
		tap(library.get(), row);
		library.pause();
		return next(library.get(), screen);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static void tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
	}

	/** Taps the view and returns the text of the toast that follows (ToastHelper adds it last). */
	static String toastAfterTap(Activity screen, int id) throws InterruptedException {
		int shown = ShadowToast.shownToastCount();
		tap(screen, id);
		await(() -> ShadowToast.shownToastCount() > shown);
		LinearLayout view = (LinearLayout) ShadowToast.getLatestToast().getView();
		return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
	}

	/** The next screen that this one started, once it has, opened with the intent it was given. */
	static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(screen.getName(), next[0].getComponent().getClassName());
		return open(screen, next[0]);
	}
}
