/*
 * Stand-in for the Tencent Weibo SDK, which can't be had. It signs in to no server: its dialog
 * asks to sign in as the one account the stand-in holds (OPEN_ID, USER_NAME) and, when
 * confirmed, hands the registered listener a token it makes itself. Cancelling reports
 * onAuthFail with CANCELLED.
 */
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;
import android.content.DialogInterface;

import com.weibo.sdk.android.SignInDialog;

import java.util.UUID;

public class AuthHelper {
	public static final String OPEN_ID = "2000";
	public static final String USER_NAME = "tencent_reader";
	public static final int CANCELLED = -1;
	/** Lifetime of a token the stand-in makes: 30 days, in seconds. */
	private static final long EXPIRES_IN = 2592000;

	private static OnAuthListener listener;

	public static void register(Context context, long appId, String appKey, OnAuthListener authListener) {
		listener = authListener;
	}

	public static void unregister(Context context) {
		listener = null;
	}

	/**
	 * Shows the sign-in dialog for the listener registered last; the answer reaches it on the UI
	 * thread.
	 */
	public static void auth(Context context, String extra) {
		if (listener == null) {
			return;
		}
		final OnAuthListener target = listener;
		new SignInDialog() {
			@Override
			protected void onSignIn() {
				WeiboToken token = new WeiboToken();
				token.accessToken = UUID.randomUUID().toString();
				token.expiresIn = EXPIRES_IN;
				token.openID = OPEN_ID;
				target.onAuthPassed(USER_NAME, token);
			}

			@Override
			public void onCancel(DialogInterface dialog) {
				target.onAuthFail(CANCELLED, "cancelled");
			}
		}.show(context, "Tencent Weibo", USER_NAME);
	}
}
