package com.zallato.reader.view.book.common;

import android.content.DialogInterface;
import android.view.View;

/**
 * Runs on every dismissal of the full-screen dialog, whatever closed it.
 */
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
        if(!owner.controlBar.item.showControls)
        {
            owner.controlBar.controllerLayout.setVisibility(View.GONE);
        }

        owner.controlBar.isFullScreen = false;

        // When locked, handleFinished runs instead, and none of the inline restore below happens.
        if(owner.controlBar.isLocked)
        {
            owner.controlBar.pageContext.handleFinished();
        }
        else
        {
            if(owner.controlBar.pageContext.displayMode.equals("keyframe") && !owner.controlBar.pageContext.videoReady)
            {
                owner.controlBar.pageContext.hideKeyframe();
            }
            else
            {
                owner.controlBar.pageContext.hideVideo();
            }

            owner.controlBar.pageContext.buildContentView();
            // The content view was the dialog's window content. It is rebuilt and placed back into
            // the page container.
            owner.controlBar.pageContext.container.addView(owner.controlBar.pageContext.contentView);

            if(owner.controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(owner.controlBar.item.mediaId))
            {
                // The item's loop setting returns, since full screen turned looping off.
                owner.controlBar.mediaPlayer.setLooping(owner.controlBar.item.loop);
                owner.controlBar.fitVideoSize(owner.controlBar.mediaPlayer);
            }

            owner.controlBar.pageContext.setPlayerVisible(true);
            owner.controlBar.fullScreenButton.setChecked(false);
            MediaPlayerManager.getInstance().rebroadcastState();
        }
    }
}
