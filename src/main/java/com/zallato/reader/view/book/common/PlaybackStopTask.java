package com.zallato.reader.view.book.common;

import android.view.View;

class PlaybackStopTask implements Runnable
{
    final QPVideoControlBar controlBar;
    
    PlaybackStopTask(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void run()
    {
        if(!controlBar.item.showControls)
        {
            controlBar.controllerLayout.setVisibility(View.GONE);
        }

        controlBar.isFullScreen = false;

        // Once the page is finished, handleFinished replaces the whole restore: no refit, and the
        // button stays checked.
        if(controlBar.pageContext.finished)
        {
            controlBar.pageContext.handleFinished();
        }
        else
        {
            if(controlBar.pageContext.displayMode.equals("keyframe") && !controlBar.pageContext.videoReady)
            {
                controlBar.pageContext.hideKeyframe();
            }
            else
            {
                controlBar.pageContext.hideVideo();
            }

            if(controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.mediaId))
            {
                // Back inline: the item's own loop setting and the inline size apply again.
                controlBar.mediaPlayer.setLooping(controlBar.item.loop);
                controlBar.fitVideoSize(controlBar.mediaPlayer);
            }

            controlBar.pageContext.setPlayerVisible(true);
            controlBar.fullScreenButton.setChecked(false);
            MediaPlayerManager.getInstance().rebroadcastState();                
        }
    }
}
