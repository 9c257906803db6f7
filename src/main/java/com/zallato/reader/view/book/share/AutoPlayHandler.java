/*
 * Routes messages to the controller: what 1 resumes only when the current pause item has type
 * "tap", and what 2 advances one step.
 */
package com.zallato.reader.view.book.share;

import android.os.Handler;
import android.os.Message;

class AutoPlayHandler extends Handler {
	final AutoPlayController owner;

	AutoPlayHandler(AutoPlayController autoplayCtrl) {
		owner = autoplayCtrl;
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == 1) {
			if ((owner.currentItem != null) && (owner.currentItem.type.equals("tap"))) {
				owner.resumeIfNeeded();
			}
		} else if (message.what == 2)
			owner.advance();
	}
}
