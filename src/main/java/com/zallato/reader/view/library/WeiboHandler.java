package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;

/**
 * Message 9999 refreshes the account status, and other codes are ignored.
 */
class WeiboHandler extends Handler {
	final WeiboAccountActivity owner;
	
	WeiboHandler(WeiboAccountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 9999:
			owner.refreshAccountStatus();
			break;
		}
	}
}
