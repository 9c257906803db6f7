/*
 * Routes clicks on the video bar: the start toggle plays or pauses this controller's media, and
 * the full-screen toggle posts message 101 to the controller's handler.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;

import com.zallato.reader.ReaderFacade;

class VideoClickListener implements View.OnClickListener {
    final VideoControllerView controller;

    VideoClickListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View arg0) {
        if (arg0 == controller.startButton) {
            // A ToggleButton flips its checked state before calling onClick, so unchecked here
            // means the user just paused.
            if (!controller.startButton.isChecked()) {
                ReaderFacade.pauseMedia(controller.pageNumber, controller.overlayId);
            } else {
                ReaderFacade.playMediaPlayer(controller.pageNumber, controller.overlayId);
            }
        } else if (arg0 == controller.fullScreenButton) {
            controller.handler.sendEmptyMessage(101);
        }
    }
}
