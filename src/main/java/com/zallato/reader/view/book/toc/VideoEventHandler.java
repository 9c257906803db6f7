/*
 * Handles the video controller's messages on the thread whose looper was current when it was
 * built. Message 100 refreshes the seek bar and time text from the player. Message 101 closes the
 * video dialog and forwards 101 to the reader activity's handler.
 */
package com.zallato.reader.view.book.toc;

import android.os.Handler;
import android.os.Message;

import com.zallato.reader.view.book.QPReaderActivity;

class VideoEventHandler extends Handler {
    final VideoControllerView controller;

    VideoEventHandler(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                if (controller.mediaPlayer != null) {
                    controller.seekBar.setProgress(controller.mediaPlayer.getCurrentPosition());
                    // The max is reset on every tick, as well as when the surface appears.
                    controller.seekBar.setMax(controller.mediaPlayer.getDuration());
                    controller.timeText.setText(controller.formatProgress(controller.mediaPlayer.getCurrentPosition(),
                            controller.mediaPlayer.getDuration()));
                }
                break;
            case 101:

                controller.dismissDialog();
                // The cast requires the controller's context to be a QPReaderActivity.
                Message playMsg = ((QPReaderActivity) controller.context).readerHandler.obtainMessage(101);
                ((QPReaderActivity) controller.context).readerHandler.sendMessage(playMsg);

                break;
            default:
                break;
        }
    }
}
