/*
 * Stand-in for the Tencent Weibo SDK, which can't be had. It signs in to no server: its dialog
 * asks to sign in as the one account the stand-in holds (OPEN_ID, USER_NAME) and, when
 * confirmed, hands the registered listener a token it makes itself. Cancelling reports
 * onAuthFail with CANCELLED.
 */
package com.tencent.weibo.sdk.android.component.sso;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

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
		AuthDialogListener answer = new AuthDialogListener(listener);
		new AlertDialog.Builder(context).setTitle("Tencent Weibo")
				.setMessage("Sign in as " + USER_NAME + "?")
				.setPositiveButton(android.R.string.ok, answer)
				.setNegativeButton(android.R.string.cancel, answer)
				.setOnCancelListener(answer).show();
	}

	private static final class AuthDialogListener implements DialogInterface.OnClickListener,
			DialogInterface.OnCancelListener {
		private final OnAuthListener listener;

		AuthDialogListener(OnAuthListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				WeiboToken token = new WeiboToken();
				token.accessToken = UUID.randomUUID().toString();
				token.expiresIn = EXPIRES_IN;
				token.openID = OPEN_ID;
				listener.onAuthPassed(USER_NAME, token);
			} else {
				dialog.cancel();
			}
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			listener.onAuthFail(CANCELLED, "cancelled");
		}
	}
}
