/*
 * Leaves in-place full screen. It hides the controls unless the item shows a slider and clears
 * isFullScreen. Unless the page is marked hideOnReturn, it then plays the page's return animation,
 * restores the item's looping and fitted size while the item is still playing, shows the close
 * button, unchecks the full-screen button and rebroadcasts state.
 */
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
        if(!controlBar.item.sliderDisplayed)
        {
            controlBar.controllerLayout.setVisibility(View.GONE);
        }

        controlBar.isFullScreen = false;

        // Once the page is finished, hide(false) replaces the whole restore: no refit, and the
        // button stays checked.
        if(controlBar.pageContext.hideOnReturn)
        {
            controlBar.pageContext.hide(false);
        }
        else
        {
            // The choice mirrors PlaybackStartTask under the same condition: animateIn pairs with
            // snapToStart, and animateFade with animateRestore.
            if(controlBar.pageContext.animationMode.equals("keyframe") && !controlBar.pageContext.keyframed)
            {
                controlBar.pageContext.animateIn();
            }
            else
            {
                controlBar.pageContext.animateFade();
            }

            if(controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model))
            {
                controlBar.mediaPlayer.setLooping(controlBar.item.looping);
                controlBar.fitVideoSize(controlBar.mediaPlayer);
            }

            controlBar.pageContext.setCloseButtonVisible(true);
            controlBar.fullScreenButton.setChecked(false);
            MediaPlayerManager.getInstance().rebroadcastState();                
        }
    }
}
