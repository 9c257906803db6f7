/*
 * Lazily created singleton that answers connectivity questions through the system
 * ConnectivityManager, obtained from the caller's application context on each call.
 * isNetworkConnected reports whether any network is connected, and getNetworkType ranks wifi over
 * mobile. It also holds two values set and read by callers, a check-enabled flag and a cached
 * network type string, with no logic of their own.
 */
package com.zallato.reader.infrastructure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 获取网络状态
 * 
 */
public class NetworkStatus {
	private static NetworkStatus instance;
	// 是否进行网络检测
	private boolean networkCheckEnabled = true;
	/**
	 * Starts empty and changes only through setCachedNetworkType.
	 */
	private String cachedNetworkType = "";

	/**
	 * The first call creates the instance; later calls return the same object.
	 */
	public static final NetworkStatus getInstance() {
		if (instance == null) {
			instance = new NetworkStatus();
		}
		return instance;
	}

	public void setCachedNetworkType(String type) {
		this.cachedNetworkType = type;
	}

	public void setNetworkCheckEnabled(boolean enabled) {
		this.networkCheckEnabled = enabled;
	}

	/**
	 * Returns true only when an active network exists and at least one network reports CONNECTED;
	 * the connected one need not be the active one, and the loop stops at the first match.
	 */
	public boolean isNetworkConnected(Context context) {
		boolean flag = false;
		ConnectivityManager conn = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = conn.getActiveNetworkInfo();
		if (info != null) {
			NetworkInfo[] anInfoList = conn.getAllNetworkInfo();
			if (anInfoList != null) {
				for (int i = 0; i < anInfoList.length; i++) {
					if (anInfoList[i].getState() == NetworkInfo.State.CONNECTED) {
						flag = true;
						break;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * 获取网络类型
	 * 
	 * @return wifi || mobile || none
	 */
	public String getNetworkType(Context context) {
		ConnectivityManager conn = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wifi is checked first, so when both wifi and mobile are up the result is "wifi";
		// CONNECTING counts as available for both types.
		if (conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null) {
			NetworkInfo.State wifi = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
				return "wifi";
			}
		}
		if (conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null) {
			NetworkInfo.State mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
			if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
				return "mobile";
			}
		}
		return "none";
	}

	public boolean isNetworkCheckEnabled() {
		return networkCheckEnabled;
	}

	public String getCachedNetworkType() {
		return cachedNetworkType;
	}

}
