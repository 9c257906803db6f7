/*
 * Keeps the video bar's time label and player position in step with a dragged progress bar, but
 * only while the bar's item is the one MediaPlayerManager is playing.
 */
package com.zallato.reader.view.book.common;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final QPVideoControlBar controlBar;
    
    ProgressSeekListener(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        if(controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model))
        {
            controlBar.progressText.setText(controlBar.formatTime(i));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar)
    {
        if(controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model))
        {
            // Progress updates stop while the bar is dragged and restart before the seek on
            // release, where the thumb position is taken as milliseconds.
            controlBar.stopProgressUpdates();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
        if(controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model))
        {
            controlBar.startProgressUpdates();
            controlBar.mediaPlayer.seekTo(seekbar.getProgress());
        }
    }
}
