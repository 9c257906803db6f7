/*
 * Keeps the audio bar's time label and player position in step with a dragged seek bar, acting
 * only while the bar's item is the one the shared MediaPlayerManager is playing. Dragging stops
 * the bar's progress updates, and releasing restarts them before seeking to the thumb position.
 */
package com.zallato.reader.view.book.common;

import android.widget.SeekBar;

class AudioSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final QPAudioControlBar audioBar;
    
    AudioSeekListener(QPAudioControlBar qpaudiocontrolbar)
    {
        audioBar = qpaudiocontrolbar;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag)
    {
        if(audioBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(audioBar.item.model))
        {
            audioBar.progressText.setText(audioBar.formatTime(i));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar)
    {
        if(audioBar.mediaPlayer != null &&	MediaPlayerManager.getInstance().isPlayingItem(audioBar.item.model))
        {
            audioBar.stopProgressUpdates();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
        if(audioBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(audioBar.item.model))
        {
            // Updates restart before seekTo, which takes the seek bar's progress directly as
            // milliseconds.
            audioBar.startProgressUpdates();
            audioBar.mediaPlayer.seekTo(seekbar.getProgress());
        }
    }
}
