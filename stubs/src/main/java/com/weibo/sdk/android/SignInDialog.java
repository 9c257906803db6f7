/*
 * Part of the Sina and Tencent Weibo stand-ins (those SDKs can't be had): the dialog both show
 * to sign in as the stand-in's account. OK signs in; Cancel, Back or a touch outside cancels.
 */
package com.weibo.sdk.android;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public abstract class SignInDialog implements DialogInterface.OnClickListener,
		DialogInterface.OnCancelListener {

	public void show(Context context, String service, String userName) {
		new AlertDialog.Builder(context).setTitle(service)
				.setMessage("Sign in as " + userName + "?")
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this)
				.setOnCancelListener(this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			onSignIn();
		} else {
			dialog.cancel();
		}
	}

	protected abstract void onSignIn();
}
