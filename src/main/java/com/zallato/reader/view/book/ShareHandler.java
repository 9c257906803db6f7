package com.zallato.reader.view.book;

import android.os.Handler;
import android.os.Message;

import com.weibo.sdk.android.QPWeiboStatus;

class ShareHandler extends Handler {
	final ShareActivity owner;

	ShareHandler(ShareActivity activity) {
		this.owner = activity;
	}

	/**
	 * Only message NOTIFY_TO_UPDATE_TEXT triggers handleShareMessage, and any other what is ignored.
	 */
	public void handleMessage(Message message) {
		switch (message.what) {
		case QPWeiboStatus.NOTIFY_TO_UPDATE_TEXT:
			this.owner.handleShareMessage();
		}
	}
}
