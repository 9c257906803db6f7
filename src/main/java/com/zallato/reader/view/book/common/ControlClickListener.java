/*
 * Handles clicks on the video bar: the full-screen button expands or collapses the page context
 * according to its checked state, and any other view starts playback.
 */
package com.zallato.reader.view.book.common;

import android.view.View;

class ControlClickListener implements android.view.View.OnClickListener
{
    final QPVideoControlBar controlBar;
    
    ControlClickListener(QPVideoControlBar qpvideocontrolbar)
    {
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void onClick(View view)
    {
        if(view == controlBar.fullScreenButton)
        {
            if(!controlBar.fullScreenButton.isChecked())
            {
                controlBar.pageContext.collapseOut();
                controlBar.fullScreenButton.setChecked(false);
            }
            else
            {
                // The player is fetched from MediaPlayerManager only when the bar has none yet,
                // and its listeners are bound right after so they follow the new player.
                if(controlBar.mediaPlayer == null)
                {
                    controlBar.mediaPlayer = MediaPlayerManager.getInstance().handleControl(controlBar.item, "fullScreenPlay");
                    controlBar.bindPlayerListeners();
                }  

                // This reduces to: triggerName is empty, or invokeAllowed is set. Otherwise the check is
                // reverted.
                if((!controlBar.pageContext.triggerName.equals("") && controlBar.pageContext.invokeAllowed) || controlBar.pageContext.triggerName.equals(""))
                {
                    controlBar.pageContext.expandIn();
                    controlBar.fullScreenButton.setChecked(true);
                }
                else
                {
                    // Unchecking here keeps the button in step with the page, which did not
                    // expand.
                    controlBar.fullScreenButton.setChecked(false); 
                }
            }
        }
        else
        {
            controlBar.startPlayback();
        }
    }
}
