/*
 * Each Timer tick posts message 100 to the controller's handler, so progress updates run on the
 * handler's thread rather than the Timer's.
 */
package com.zallato.reader.view.book.toc;

import java.util.TimerTask;

class PlaybackProgressTask extends TimerTask {
    final VideoControllerView controller;

    PlaybackProgressTask(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.handler.sendEmptyMessage(100);
    }
}
