/*
 * Shows the first-frame and cover images while the video bar has no player and hides both once it
 * has one, judged by the player field at the moment the task runs.
 */
package com.zallato.reader.view.book.common;

import android.view.View;

class PlaceholderToggleTask implements Runnable
{
    final QPVideoControlBar controlBar;
    
    PlaceholderToggleTask(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void run()
    {
        if(controlBar.mediaPlayer == null)
        {
            controlBar.firstFrameImage.setVisibility(View.VISIBLE);
            controlBar.coverImage.setVisibility(View.VISIBLE);
        }
        else
        {
            controlBar.firstFrameImage.setVisibility(View.GONE);  
            controlBar.coverImage.setVisibility(View.GONE);
        }
    }
}
