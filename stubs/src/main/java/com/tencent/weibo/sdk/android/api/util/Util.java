/*
 * Stand-in for the Tencent Weibo SDK, which can't be had: keeps the sign-in values in the app's
 * preferences; its config holds the app's configured Tencent key.
 */
package com.tencent.weibo.sdk.android.api.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zallato.reader.infrastructure.App;

import java.util.Properties;

public class Util {
	private static final String PREFERENCES_NAME = "tencent_weibo";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * "" when nothing is kept under the key.
	 */
	public static String getSharePersistent(Context context, String key) {
		return preferences(context).getString(key, "");
	}

	public static void saveSharePersistent(Context context, String key, String value) {
		preferences(context).edit().putString(key, value).commit();
	}

	public static void clearSharePersistent(Context context) {
		preferences(context).edit().clear().commit();
	}

	public static Properties getConfig() {
		Properties config = new Properties();
		config.setProperty("APP_KEY", String.valueOf(App.getTencentWeiboKey()));
		return config;
	}
}
