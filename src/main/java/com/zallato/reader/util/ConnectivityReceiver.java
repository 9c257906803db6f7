/*
 * Handles connectivity-change broadcasts for a NetworkStateService. On each change it stores a
 * fresh ConnectivityManager and the active network info on the service, which other code can then
 * read. If no network is available, it pauses all downloads through ModelManager. If the network
 * is available but not Wi-Fi, it opens DialogActivity with the network type and the service's
 * foreground and screen-lock flags.
 */
package com.zallato.reader.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.view.library.DialogActivity;

class ConnectivityReceiver extends BroadcastReceiver {
	final NetworkStateService service;

	ConnectivityReceiver(NetworkStateService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			service.connectivityManager =
					(ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
			service.activeNetworkInfo = service.connectivityManager.getActiveNetworkInfo();
			// no available network
			if ((service.activeNetworkInfo == null)
					|| (!service.activeNetworkInfo.isAvailable())) {
				
				// pause all download tasks when there is no connection
				ModelManager manager = ModelManager.getInstance();
				manager.pauseAllDownloads();

			} else {
				String networkType = service.activeNetworkInfo.getTypeName();
				
				// Only the exact type names "WIFI" and "wifi" skip the dialog; any other name,
				// such as "MOBILE", shows it.
				if ( (!networkType.equals("WIFI")) && (!networkType.equals("wifi"))) {

					Intent it = new Intent(context, DialogActivity.class);
					// A receiver's context is not an activity, so startActivity needs the new-task
					// flag.
					it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Bundle bundle = new Bundle();
					bundle.putString("networkType", networkType);

					boolean isOnForeground = service.isOnForeground();
					boolean isScreenLocked = NetworkStateService
							.isScreenLocked(context);
					bundle.putBoolean("isOnForeground", isOnForeground);
					bundle.putBoolean("isScreenLocked", isScreenLocked);
					it.putExtras(bundle);
					context.startActivity(it);
				}
			}
		}
	}
}
