/*
 * Holds two device values that init fills once: the screen size bucket and a device id, which is
 * ANDROID_ID or else a UUID kept in private preferences; the getters return null and 0 before init
 * runs.
 */
package com.zallato.reader.infrastructure;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备参数：设备标识与设备类型
 */
public class ServiceConfig {

	private static String deviceId;
	private static int deviceType;

	/**
	 * Called first in App.onCreate: keeps the device id and the screen size bucket.
	 */
	public static void init(Context context) {
		// The mask keeps only the size bits: 1 for small up to 4 for xlarge, and 0 when undefined.
		deviceType = context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		deviceId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		if (deviceId == null) {
			SharedPreferences pref = context.getSharedPreferences("device", Context.MODE_PRIVATE);
			deviceId = pref.getString("deviceId", null);
			// commit writes synchronously, so the next launch reads back the same generated id.
			if (deviceId == null) {
				deviceId = UUID.randomUUID().toString();
				pref.edit().putString("deviceId", deviceId).commit();
			}
		}
	}

	/** 4 (SCREENLAYOUT_SIZE_XLARGE) is a pad. */
	public static int getDeviceType() {
		return deviceType;
	}

	public static String getDeviceId() {
		return deviceId;
	}
}
