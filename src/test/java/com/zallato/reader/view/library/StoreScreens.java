package com.zallato.reader.view.library;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.TaskController;
import com.zallato.reader.util.UserPreferences;
import com.zallato.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test helper: starts the store as the shelf's store button does, against the stub server, with an
 * empty shelf and no one signed in, and waits for the answers the screens get on other threads.
 */
final class StoreScreens {

	static ActivityController<StoreActivity> store;

	/**
	 * Opens the store on one of its tabs ("tab1" home to "tab3" search), picked before the first
	 * layout: on pads the home's cover flow scrolls itself, and a test's clock never lets its
	 * scrolling end.
	 */
	static StoreActivity start(String tab) throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		StubServer.ensureStarted();
		ReflectionHelpers.setStaticField(ModelManager.class, "instance", null);
		TaskController.reset();
		UserPreferences.clearUser(RuntimeEnvironment.getApplication());
		UserPreferences.loadUser(RuntimeEnvironment.getApplication());
		store = Robolectric.buildActivity(StoreActivity.class).create();
		((TabHost) store.get().findViewById(ViewIds.store_tabhost)).setCurrentTabByTag(tab);
		store.start().postCreate(null).resume().visible();
		return store.get();
	}

	static <T extends Fragment> T page(int fragment) {
		@SuppressWarnings("unchecked")
		T found = (T) store.get().getFragmentManager().findFragmentById(fragment);
		return found;
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void click(View root, int id) {
		root.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Whether the last toast shown says this string (ToastHelper puts it in the toast's last view). */
	static boolean toastSays(int stringId) {
		Toast toast = ShadowToast.getLatestToast();
		ViewGroup view = toast == null ? null : (ViewGroup) toast.getView();
		return view != null && RuntimeEnvironment.getApplication().getString(stringId)
				.equals(((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString());
	}

	static void clickRow(AbsListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls a list to its last row and lets the fling come to rest, as a finger would. */
	static void scrollToEnd(AbsListView list) {
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		for (int state : new int[] { AbsListView.OnScrollListener.SCROLL_STATE_FLING,
				AbsListView.OnScrollListener.SCROLL_STATE_IDLE }) {
			ReflectionHelpers.callInstanceMethod(AbsListView.class, list, "reportScrollStateChange",
					ClassParameter.from(int.class, state));
		}
	}
}
