/*
 * Polls the playing item once a second and copies its duration and position onto the video bar's
 * progress bar. It re-posts itself on the given handler for as long as progressRunning is set.
 */
package com.zallato.reader.view.book.common;

import android.os.Handler;

class ProgressUpdater2 implements Runnable
{
    final QPVideoControlBar controlBar;
    private final Handler handler;
    
    ProgressUpdater2(QPVideoControlBar qpvideocontrolbar, Handler handler1)
    {
        controlBar = qpvideocontrolbar;
        
        handler = handler1;
    }

    @Override
    public void run()
    {
        if(controlBar.progressRunning)
        {
            if(MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model)) 
            {
                // With no player of its own, the bar adopts MediaPlayerManager's m_Player.
                if(controlBar.mediaPlayer == null)
                {
                    controlBar.mediaPlayer = MediaPlayerManager.getInstance().m_Player;
                }

                controlBar.progressBar.setMax(controlBar.mediaPlayer.getDuration());
                controlBar.progressBar.setProgress(controlBar.mediaPlayer.getCurrentPosition());
            }

            // Clearing progressRunning stops the loop at the next run, since that run does not
            // re-post.
            handler.postDelayed(this, 1000L);
        }
    }
}
