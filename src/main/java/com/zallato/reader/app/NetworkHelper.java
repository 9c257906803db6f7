/*
 * Reports whether the device has a working network, through one lazily created instance shared by
 * all callers. The check asks ConnectivityManager, obtained from the application context, for the
 * active network first, then scans every network it knows of for one whose state is CONNECTED.
 */
package com.zallato.reader.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * ネットワークの接続状態を確認する
 *
 */
public class NetworkHelper {

	private static NetworkHelper instance;
	private boolean enabled = true;
	private String label = "";

	/**
	 * シングルトンインスタンス取得
	 */
	public final static NetworkHelper getInstance() {
		if(instance == null) {
			instance = new NetworkHelper();
		}
		return(instance);
	}

	public boolean isNetworkConnected(Context context) {
		boolean isConnected = false;
		NetworkInfo[] infoList = null;
		ConnectivityManager cm = null;

		cm = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
		// With no active network the method returns false at once and never scans the list;
		// otherwise the first CONNECTED entry ends the loop with true.
		if(activeNetworkInfo != null) {
			infoList = cm.getAllNetworkInfo();
			if(infoList != null) {
				for(int i=0 ; i < infoList.length ; i++)	{
					if (infoList[i].getState() == NetworkInfo.State.CONNECTED) {
						isConnected = true;
						break;
					}
				}
			}
		}

		return isConnected;
	}


}
