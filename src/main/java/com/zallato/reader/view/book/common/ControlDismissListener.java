/*
 * Restores the page after the full-screen dialog closes, undoing what ControlMessageHandler's
 * what-5 case sets up. It hides the controls unless the item shows a slider and clears
 * isFullScreen. Unless the bar is locked, it then animates the page back, moves its view from the
 * dialog back into the page container, reapplies the item's looping and fitted size, and
 * rebroadcasts player state.
 */
package com.zallato.reader.view.book.common;

import android.content.DialogInterface;
import android.view.View;

class ControlDismissListener implements DialogInterface.OnDismissListener
{
    final ControlMessageHandler owner;
    
    ControlDismissListener(ControlMessageHandler handler)
    {
        owner = handler;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        if(!owner.controlBar.item.sliderDisplayed)
        {
            owner.controlBar.controllerLayout.setVisibility(View.GONE);
        }

        owner.controlBar.isFullScreen = false;

        // When locked, hide(false) runs instead, and none of the inline restore below happens.
        if(owner.controlBar.isLocked)
        {
            owner.controlBar.pageContext.hide(false);
        }
        else
        {
            if(owner.controlBar.pageContext.animationMode.equals("keyframe") && !owner.controlBar.pageContext.keyframed)
            {
                owner.controlBar.pageContext.animateIn();
            }
            else
            {
                owner.controlBar.pageContext.animateFade();
            }

            // detachView comes before addView because the view was the dialog's content, and a
            // view can have only one parent.
            owner.controlBar.pageContext.detachView();
            owner.controlBar.pageContext.container.addView(owner.controlBar.pageContext.view);

            if(owner.controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(owner.controlBar.item.model))
            {
                owner.controlBar.mediaPlayer.setLooping(owner.controlBar.item.looping);
                owner.controlBar.fitVideoSize(owner.controlBar.mediaPlayer);
            }

            owner.controlBar.pageContext.setCloseButtonVisible(true);
            owner.controlBar.fullScreenButton.setChecked(false);
            MediaPlayerManager.getInstance().rebroadcastState();
        }
    }
}
