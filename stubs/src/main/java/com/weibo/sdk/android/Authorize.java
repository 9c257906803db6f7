/*
 * Stand-in for the Tencent Weibo SDK's web sign-in, which can't be had (QPWeiboStatus names it
 * in this package). It signs nobody in and only tells the handler to refresh; the stand-in's
 * sign-in is AuthHelper.auth.
 */
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Handler;

public class Authorize {
	private final Handler handler;

	public Authorize(Context context, Handler handler) {
		this.handler = handler;
	}

	public void showAuthoringDialog() {
		if (handler != null) {
			handler.sendEmptyMessage(QPWeiboStatus.NOTIFY_TO_UPDATE_TEXT);
		}
	}
}
