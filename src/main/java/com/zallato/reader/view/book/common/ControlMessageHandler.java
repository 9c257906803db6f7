/*
 * Handles the video bar's full-screen and progress messages on the handler's thread. what 5 moves
 * the page view into a lazily created, non-cancelable dialog and sizes the video to
 * screenOrientation. what 6 dismisses that dialog, which hands the restore to
 * ControlDismissListener. what 8 refreshes the progress bar and re-sizes the video for the current
 * mode. Cases 5 and 8 touch the player only while the bar's item is the one MediaPlayerManager is
 * playing.
 */
package com.zallato.reader.view.book.common;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.app.ResourceIds;

class ControlMessageHandler extends Handler
{
    final QPVideoControlBar controlBar;
    
    ControlMessageHandler(QPVideoControlBar qpvideocontrolbar)
    {
        super();
        controlBar = qpvideocontrolbar;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
            case 5:
                // A Boolean in obj updates isLocked, which later decides whether dismissal hides
                // the page or restores it; with no obj the previous value stands.
                if(message.obj != null)
                {
                    controlBar.isLocked = ((Boolean)message.obj).booleanValue();
                }

                // A second request while the dialog is already up only unchecks the button.
                if(controlBar.dialog != null && controlBar.dialog.isShowing())
                {
                    controlBar.fullScreenButton.setChecked(false); 
                }
                else
                if(controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model))
                {
                    if(controlBar.pageContext.animationMode.equals("keyframe") && !controlBar.pageContext.keyframed)
                    {
                        controlBar.pageContext.snapToStart();
                    }
                    else
                    {
                        controlBar.pageContext.animateRestore();
                    }

                    // The dialog is built once and reused; its dismiss listener is attached only
                    // at creation, and each later dismissal still runs the restore.
                    if(controlBar.dialog == null)
                    {
                        controlBar.dialog = (new android.app.AlertDialog.Builder(controlBar.context, ResourceIds.getStyleId(controlBar.context, "slide_scale_out"))).setCancelable(false).create();
                        controlBar.dialog.setOnDismissListener(new ControlDismissListener(this));
                    }

                    controlBar.isFullScreen = true;

                    // A value other than "landspace" or "portrait" leaves the video size
                    // unchanged.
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
                        // Looping is turned off for full screen; ControlDismissListener sets it
                        // back to item.looping.
                        controlBar.mediaPlayer.setLooping(false);
                    }

                    controlBar.fullScreenButton.setChecked(true);
                    // The view leaves the page before show() and setContentView, since a view that
                    // still has a parent cannot be added to another.
                    controlBar.pageContext.detachView();
                    controlBar.pageContext.setCloseButtonVisible(false); 
                    controlBar.dialog.show();
                    controlBar.controllerLayout.setVisibility(View.VISIBLE);
                    controlBar.dialog.getWindow().setContentView(controlBar.pageContext.view);
                    MediaPlayerManager.getInstance().rebroadcastState();
                }
                else
                {
                    // With nothing playing for this item, the button reverts to unchecked and full
                    // screen is not entered.
                    controlBar.fullScreenButton.setChecked(false);
                }
                break;
                
            case 6:
                if(controlBar.dialog != null && controlBar.dialog.isShowing())
                {
                    controlBar.dialog.dismiss();
                }
                break;
                                
            case 8:
                if(controlBar.mediaPlayer != null && MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model))
                {
                    // The maximum is one second short of the duration: for 60000 ms it is 59000,
                    // so the bar is already full during the final second.
                    controlBar.progressBar.setMax(controlBar.mediaPlayer.getDuration() - 1000);
                    controlBar.progressBar.setProgress(controlBar.mediaPlayer.getCurrentPosition());

                    // Full screen re-applies the orientation sizing; otherwise the video is fitted
                    // to its page slot.
                    if(controlBar.isFullScreen)
                    {
                        if(controlBar.screenOrientation.equals("landspace"))
                        {
                            controlBar.resizeVideo(controlBar.mediaPlayer, true);
                        }
                        else
                        if(controlBar.screenOrientation.equals("portrait"))
                        {
                            controlBar.resizeVideo(controlBar.mediaPlayer, false);
                        }
                    }
                    else
                    {
                        controlBar.fitVideoSize(controlBar.mediaPlayer);
                    }
                }
                break;
        }
    }
}
