/*
 * Turns each MSG_SCROLL from the auto-scroll timer into a right d-pad key-down on the banner's
 * cover flow, passing no event object; it ignores other message codes.
 */
package com.zallato.reader.widget;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class CoverFlowHandler extends Handler {
	final CoverFlowBanner owner;

    CoverFlowHandler(CoverFlowBanner owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == CoverFlowBanner.MSG_SCROLL) {
			owner.coverFlow.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT,null);
		}
	}
}
