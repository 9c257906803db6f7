package com.zallato.reader.view.book.animation;

import android.os.Message;
import android.view.View;

class CloseClickListener implements View.OnClickListener
{
	final PageViewHandler pageViewHandler;

	CloseClickListener(PageViewHandler owner) {
		this.pageViewHandler = owner;
	}

	/**
	 * Closing goes through message 6 on the view's handler instead of dismissing the dialog
	 * directly.
	 */
	public void onClick(View v) {
		Message msg 
			= this.pageViewHandler.owner.handler.obtainMessage(6);
		this.pageViewHandler.owner.handler.sendMessage(msg);
	}
}
