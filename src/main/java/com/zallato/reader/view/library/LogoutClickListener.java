/*
 * Logs out of the Weibo account type fixed at construction, refreshes the activity's account
 * status and closes the dialog.
 */
package com.zallato.reader.view.library;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.weibo.sdk.android.QPWeiboStatus;

class LogoutClickListener implements View.OnClickListener {
	final WeiboAccountActivity activity;
	private final int action;
	private final Context context;
	private final Dialog dialog;

	LogoutClickListener(WeiboAccountActivity activity, int action,
			Context context, Dialog dialog) {
		this.activity = activity;
		this.action = action;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// 1 = Sina Weibo, 2 = Tencent Weibo
		switch (action) {
		case WeiboAccountActivity.ACCOUNT_TYPE_SINA:
			QPWeiboStatus.logoutSinaWeibo(context);
			break;
		case WeiboAccountActivity.ACCOUNT_TYPE_TENCENT:
			QPWeiboStatus.logoutTencentWeibo(context);
			break;
		}
		// The refresh runs after the logout call so it sees the new state. It also runs when the
		// action matches neither account type.
		activity.refreshAccountStatus();
		dialog.dismiss();
	}
}
