/*
 * Hides the video bar's loading spinner once buffering has got ahead of playback.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaPlayer;
import android.view.View;

class BufferingUpdateListener implements android.media.MediaPlayer.OnBufferingUpdateListener
{
    final QPVideoControlBar controlBar;
    
    BufferingUpdateListener(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaplayer, int i)
    {
        // Playback becomes a percentage to compare with the buffered percentage i: at 30 s of 120
        // s, f1 is 25, so any buffer above 25 hides the spinner.
        float f = (float)mediaplayer.getCurrentPosition() / (float)mediaplayer.getDuration();
        float f1 = f * 100F;

        if(f1 < i && controlBar.loadingProgress != null)
        {
            controlBar.loadingProgress.setVisibility(View.GONE);
        }
    }
}
