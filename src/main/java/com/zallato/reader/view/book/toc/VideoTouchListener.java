/*
 * Feeds every touch on the video bar to the controller's scale detector, and reports the event as
 * consumed only when the detector does.
 */
package com.zallato.reader.view.book.toc;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
    final VideoControllerView controller;

    VideoTouchListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return controller.scaleDetector.onTouchEvent(event);
    }
}
