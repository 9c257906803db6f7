package com.zallato.reader.view.book;

import android.os.Handler;
import android.os.Message;

class ShareHandler extends Handler {
	final ShareActivity owner;

	ShareHandler(ShareActivity activity) {
		this.owner = activity;
	}

	/**
	 * Only message 9999 triggers handleShareMessage, and any other what is ignored.
	 */
	public void handleMessage(Message message) {
		switch (message.what) {
		case 9999:
			this.owner.handleShareMessage();
		}
	}
}
