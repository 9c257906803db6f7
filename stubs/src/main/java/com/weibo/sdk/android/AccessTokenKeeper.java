/*
 * Stand-in for the Sina Weibo SDK, which can't be had: keeps the token and the account name in
 * the app's preferences.
 */
package com.weibo.sdk.android;

import android.content.Context;
import android.content.SharedPreferences;

public class AccessTokenKeeper {
	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	public static void keepAccessToken(Context context, Oauth2AccessToken token) {
		preferences(context).edit().putString("token", token.getToken())
				.putLong("expiresTime", token.expiresTime).commit();
	}

	/**
	 * Never null: an empty token when none is kept.
	 */
	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences preferences = preferences(context);
		return new Oauth2AccessToken(preferences.getString("token", ""),
				preferences.getLong("expiresTime", 0));
	}

	public static void keepUserName(Context context, String name) {
		preferences(context).edit().putString("userName", name).commit();
	}

	/**
	 * "" when no name is kept.
	 */
	public static String getUserName(Context context) {
		return preferences(context).getString("userName", "");
	}

	public static void clear(Context context) {
		preferences(context).edit().clear().commit();
	}
}
