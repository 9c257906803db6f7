package com.zallato.reader.view.book.animation;

import android.os.Message;
import android.view.View;

/**
 * 响应dialog关闭按钮的点击事件
 * */
class CloseClickListener implements View.OnClickListener {
    final StateHandler owner;
    CloseClickListener(StateHandler stateHandler) {
      owner=stateHandler;
    }
    @Override
    public void onClick(View arg0) {
        // Closing goes through the handler as message 6, which dismisses the dialog and collapses
        // the view.
        Message msg = owner.owner.handler.obtainMessage(6);
        owner.owner.handler.sendMessage(msg);
    }
}
