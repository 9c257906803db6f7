package com.zallato.reader.view.book.animation;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 响应dialog关闭按钮的点击事件
 * */
class CloseClickListener implements View.OnClickListener {
    final StateHandler owner;
	final PageViewHandler pageViewHandler;
    CloseClickListener(StateHandler stateHandler) {
      owner=stateHandler;
      pageViewHandler = null;
    }

	CloseClickListener(PageViewHandler owner) {
		this.owner = null;
		this.pageViewHandler = owner;
	}

    /**
     * Closing goes through the handler as message 6 instead of dismissing the dialog directly: a
     * slideshow's handler dismisses the dialog and collapses the view, a slide animation's handler
     * ends full-screen play and dismisses.
     */
    @Override
    public void onClick(View arg0) {
        Handler handler = owner != null ? owner.owner.handler : this.pageViewHandler.owner.handler;
        Message msg = handler.obtainMessage(6);
        handler.sendMessage(msg);
    }
}
