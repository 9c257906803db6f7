/*
 * Stand-in for the Sina Weibo SDK, which can't be had. It signs in to no server: its dialog asks
 * to sign in as the one account the stand-in holds (USER_ID, USER_NAME) and, when confirmed,
 * hands the listener a token it makes itself. Cancelling the dialog reports onCancel.
 */
package com.weibo.sdk.android;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.UUID;

public class Weibo {
	public static final long USER_ID = 1000;
	public static final String USER_NAME = "sina_reader";
	/** Lifetime of a token the stand-in makes: 30 days, in seconds. */
	private static final String EXPIRES_IN = "2592000";

	private static final Weibo instance = new Weibo();

	public static Weibo getInstance(String appKey, String redirectUrl, String scope) {
		return instance;
	}

	/**
	 * Shows the sign-in dialog; the answer reaches the listener on the UI thread.
	 */
	public void anthorize(Context context, final WeiboAuthListener listener) {
		new SignInDialog() {
			@Override
			protected void onSignIn() {
				Bundle values = new Bundle();
				values.putString("access_token", UUID.randomUUID().toString());
				values.putString("expires_in", EXPIRES_IN);
				listener.onComplete(values);
			}

			@Override
			public void onCancel(DialogInterface dialog) {
				listener.onCancel();
			}
		}.show(context, "Sina Weibo", USER_NAME);
	}
}
