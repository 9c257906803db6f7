package com.zallato.reader.util;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

/**
 * Watches the network while the library runs: ConnectivityReceiver pauses the downloads when the
 * connection drops and warns before downloading on mobile data.
 */
public class NetworkStateService extends Service {

	/**
	 * Written by ConnectivityReceiver on each change.
	 */
	ConnectivityManager connectivityManager;
	NetworkInfo activeNetworkInfo;

	private ConnectivityReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new ConnectivityReceiver(this);
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	boolean isOnForeground() {
		return AppState.getInstance().foreground;
	}

	static boolean isScreenLocked(Context context) {
		KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		return keyguard.isKeyguardLocked();
	}
}
