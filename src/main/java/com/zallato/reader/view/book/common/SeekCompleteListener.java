/*
 * Shows the video bar's loading spinner after each completed seek; BufferingUpdateListener hides
 * it again once buffering passes the playback position.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaPlayer;
import android.view.View;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener
{
    final QPVideoControlBar controlBar;
    
    SeekCompleteListener(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaplayer)
    {
        if(controlBar.loadingProgress != null)
        {
            controlBar.loadingProgress.setVisibility(View.VISIBLE);
        }
    }
}
