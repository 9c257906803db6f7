/*
 * Seeks the media player only when the user lets go of the seek bar, not on each progress step
 * while dragging.
 */
package com.zallato.reader.view.book.toc;

import android.widget.SeekBar;

class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    final VideoControllerView controller;

    VideoSeekListener(VideoControllerView controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (controller.mediaPlayer != null) {
            // Progress is in milliseconds, since the bar's max is set from getDuration.
            controller.mediaPlayer.seekTo(seekBar.getProgress());
        }
    }
}
