package com.zallato.reader.view.book.toc;

import android.view.ScaleGestureDetector;

/**
 * Pinching in on the full-screen index video closes it, like the full-screen button.
 */
class VideoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final VideoControllerView controller;

    VideoScaleListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (detector.getScaleFactor() < 0.7f) {
            controller.handler.sendEmptyMessage(101);
        }
    }
}
