/*
 * Starts Weibo authorization for the account type fixed at construction, then closes the dialog.
 */
package com.zallato.reader.view.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.weibo.sdk.android.QPWeiboStatus;

class AuthorizeClickListener implements View.OnClickListener {
	final WeiboAccountActivity activity;
	private final int accountType;
	private final Context context;
	private final Dialog dialog;

	AuthorizeClickListener(WeiboAccountActivity activity, int accountType,
			Context context, Dialog dialog) {
		this.activity = activity;
		this.accountType = accountType;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 1 = Sina Weibo, 2 = Tencent Weibo
		switch (accountType) {
		case WeiboAccountActivity.ACCOUNT_TYPE_SINA:
			// Sina reports back through the activity's authListener, while Tencent reports through
			// the activity's handler.
			QPWeiboStatus.authorizeSinaWeibo(context, activity.authListener);
			break;
		case WeiboAccountActivity.ACCOUNT_TYPE_TENCENT:
			QPWeiboStatus.authorizeTencentWeibo(context, activity.handler);
			break;
		}
		// The dialog is dismissed for every account type, including a value that matches neither
		// case and starts nothing.
		dialog.dismiss();
	}
}
