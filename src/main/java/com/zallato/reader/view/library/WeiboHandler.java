package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;

import com.weibo.sdk.android.QPWeiboStatus;

/**
 * NOTIFY_TO_UPDATE_TEXT refreshes the account status, and other codes are ignored.
 */
class WeiboHandler extends Handler {
	final WeiboAccountActivity owner;
	
	WeiboHandler(WeiboAccountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case QPWeiboStatus.NOTIFY_TO_UPDATE_TEXT:
			owner.refreshAccountStatus();
			break;
		}
	}
}
