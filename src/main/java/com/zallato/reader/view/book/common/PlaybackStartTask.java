/*
 * Puts the video bar into full screen in place, without a dialog, when the bar's item is the one
 * MediaPlayerManager is playing; otherwise it does nothing. It checks the full-screen button, runs
 * the page's start animation, sets isFullScreen and sizes the video for screenOrientation. It then
 * turns looping off, hides the page's close button, shows the controls and rebroadcasts state.
 * PlaybackStopTask reverses these steps.
 */
package com.zallato.reader.view.book.common;

import android.view.View;

class PlaybackStartTask implements Runnable
{
    final QPVideoControlBar controlBar;
    
    PlaybackStartTask(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void run()
    {
        if(controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model))
        {
            controlBar.fullScreenButton.setChecked(true);

            // Uses the keyframe while animationMode is "keyframe" and the video is not ready yet.
            if(controlBar.pageContext.animationMode.equals("keyframe") && !controlBar.pageContext.keyframed)
            {
                controlBar.pageContext.snapToStart();
            }
            else
            {
                controlBar.pageContext.animateRestore();
            }

            controlBar.isFullScreen = true;

            // Only "landspace" and "portrait" resize; any other value keeps the current size.
            if(controlBar.screenOrientation.equals("landspace"))
            {
                controlBar.resizeVideo(controlBar.mediaPlayer, true);
            }
            else
            if(controlBar.screenOrientation.equals("portrait"))
            {
                controlBar.resizeVideo(controlBar.mediaPlayer, false);
            }

            if(controlBar.mediaPlayer != null)
            {
                // Looping is off while full screen; PlaybackStopTask restores item.looping.
                controlBar.mediaPlayer.setLooping(false);
            }

            controlBar.fullScreenButton.setChecked(true);
            controlBar.pageContext.setCloseButtonVisible(false);
            controlBar.controllerLayout.setVisibility(View.VISIBLE);
            MediaPlayerManager.getInstance().rebroadcastState();
        }
    }
}
