/*
 * Main library screen: a TabHost with a local tab, a second tab added only when App.isMgmtSwitch()
 * is true, and a personal center tab. onCreate loads the stored user, sets the layout, registers a
 * local broadcast receiver for the "main" action and starts NetworkStateService. onDestroy
 * unregisters the receiver, stops the service and ends the process. Exiting takes two back
 * presses, and coming back after a stop jumps to the first tab unless skipResume was set.
 */
package com.zallato.reader.view.library;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.util.NetworkStateService;
import com.zallato.reader.util.UserPreferences;
import com.zallato.reader.view.book.QPReaderActivity;

public class LibraryActivity extends BaseActivity {
	/**
	 * Same string that onCreate registers the receiver for.
	 */
	public static final String LOCAL_ACTION = "main";
	/**
	 * A back press that brings this to 2 or more finishes the activity.
	 */
	int backPressCount;
	private TabHost tabHost;
	private boolean wasStopped = false;

	/**
	 * When true, the next onResume skips the jump to the first tab; onResume clears it every time.
	 */
	boolean skipResume = false;

	BroadcastReceiver receiver = new LibraryUserCenterReceiver(this);

	/**
	 * The first string is parsed as the book id (-1 when null) and the second as the page number
	 * (1 when null); a non-numeric string throws NumberFormatException. The reader opens only when
	 * ModelManager returns the book, e.g. ("12", null) opens book 12 at page 1; otherwise it only
	 * logs.
	 */
	void openBook(String paramString1, String paramString2) {
		if (getIntent() == null)
			return;
		int i = -1;
		if (paramString1 != null) {
			i = Integer.parseInt(paramString1);
		}

		if (ModelManager.getInstance().getBook(i) != null) {
			Intent localIntent = new Intent();
			localIntent.setAction(Intent.ACTION_VIEW);
			localIntent.putExtra("bookId", i);
			int j = 1;
			if (paramString2 != null) {
				j = Integer.parseInt(paramString2);
			}
			localIntent.putExtra("pageNumber", j);
			localIntent.setClass(this, QPReaderActivity.class);
			startActivity(localIntent);
		} else {
			Log.d("zallato", "book:" + i + " has not been downloaded.");
		}
	}

	/**
	 * Inflates tab_button_layout with no parent and sets the icon's background and the label text;
	 * the returned view becomes a tab indicator.
	 */
	public View createTabView(String tag, int resId) {
		RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(
				LayoutIds.tab_button_layout, null);
		ImageView icon = (ImageView) view.findViewById(ViewIds.tab_button_img);
		icon.setBackgroundResource(resId);
		TextView text = (TextView) view.findViewById(ViewIds.tab_button_text);
		text.setText(tag);

		return view;
	}

	public void selectFirstTab() {
		if (this.tabHost != null)
			this.tabHost.setCurrentTab(0);
	}

	/**
	 * Tab 1 is the management tab only when the switch is on; with the switch off, index 1 would
	 * be the personal center tab, so the call is skipped.
	 */
	public void selectSecondTab() {
		if ((this.tabHost != null) && (App.isMgmtSwitch()))
			this.tabHost.setCurrentTab(1);
	}

	/**
	 * Going from 0 to 1 shows the toast and starts the reset thread; going from 1 to 2 finishes
	 * the activity.
	 */
	public void onBackPressed() {
		this.backPressCount += 1;
		Thread thread = new Thread(new LibraryResetDelayTask(this));
		if (this.backPressCount < 2) {
			Toast.makeText(this, StringIds.double_press_exit_app, Toast.LENGTH_SHORT).show();
			thread.start();
		} else {
			if (thread.isAlive())
				thread.stop();
			finish();
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// adjust pan with the soft keyboard always hidden
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// The stored account is loaded before the layout creates the user center, which shows it.
		UserPreferences.loadUser(this);
		setContentView(LayoutIds.library);

		LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, new IntentFilter("main"));
		// Watches the network while the library runs; stopped in onDestroy.
		startService(new Intent(this, NetworkStateService.class));

		// A TabHost found by id, rather than one hosted by a TabActivity, needs setup() before
		// addTab.
		this.tabHost = ((TabHost) findViewById(ViewIds.library_tabhost));
		this.tabHost.setup();
		this.tabHost
				.addTab(this.tabHost
						.newTabSpec("tab1")
						.setIndicator(
								createTabView(getResources().getString(StringIds.local),
										Drawables.shelf_button_bg)).setContent(
								ViewIds.library_view1));

		if (App.isMgmtSwitch()) {
			this.tabHost
					.addTab(this.tabHost
							.newTabSpec("tab2")
							.setIndicator(
									createTabView(getResources().getString(
											StringIds.unlocal),
											Drawables.unlocal_button_bg))
							.setContent(ViewIds.library_view2));
		}
		this.tabHost
				.addTab(this.tabHost
						.newTabSpec("tab4")
						.setIndicator(
								createTabView(
										getResources().getString(StringIds.personal_center),
										Drawables.personal_center_tap_bg))
						.setContent(ViewIds.library_view4));
		this.tabHost.setOnTabChangedListener(new LibraryTabChangeListener(this));
	}

	protected void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
		stopService(new Intent(this, NetworkStateService.class));
		// Once the service is stopped, the whole app process is ended, so nothing else in the app
		// keeps running after the library closes.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	protected void onResume() {
		super.onResume();

		if ((this.wasStopped) && (!this.skipResume)) {
			this.wasStopped = false;
			selectFirstTab();
		}

		this.skipResume = false;
	}

	/**
	 * Marks the stop so that the next onResume can tell a return from the background apart from
	 * the first resume.
	 */
	protected void onStop() {
		super.onStop();
		this.wasStopped = true;
	}

	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}
}
