/*
 * Drives a video overlay through a QPVideoControlBar and the MediaPlayerManager singleton: each
 * control action goes to the manager, and the returned player is given to the bar. A
 * "fullScreenPlay" action can build the view on demand and then expands it. hideOnReturn records
 * whether close should only hide the overlay and drop the bar, or close it normally. State changes
 * stop playback and clear the manager's ownership when this overlay owns it.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.zallato.reader.view.book.common.MediaPlayerManager;
import com.zallato.reader.view.book.common.QPVideoControlBar;
import com.zallato.reader.view.book.model.MediaState;
import com.zallato.reader.view.book.share.ActionElement;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.Message2;
import com.zallato.reader.view.book.share.ShareOverlay;

public class VideoPage extends ShareOverlay {
    private CoverImageState videoModel;
    private QPVideoControlBar controlBar;
    /**
     * Set true only when fullScreenPlay had to create the view itself and a bar exists afterwards.
     */
    public boolean hideOnReturn;

    public VideoPage(BookWidget element, Context context) {
        super(element, context);

        // element must be a CoverImageState, or the cast throws.
        videoModel = (CoverImageState) element;

    }

    @Override
    public View createView() {
        controlBar = new QPVideoControlBar(appContext, this);

        return controlBar.getRootView();

    }

    @Override
    public View createViewAt(Integer index) {
        return view;
    }

    @Override
    public void handleEvent(Message2 message, ActionElement actionElement) {
        // An empty or null action does nothing and also skips the base handling.
        if ("".equals(actionElement.action) || actionElement.action == null)
            return;
        if (actionElement.action.equals("fullScreenPlay")) {
            // The three cases reduce to invokeAllowed being true or triggerName being empty.
            if (!triggerName.equals(closeTrigger) && invokeAllowed
                    || triggerName.equals(closeTrigger) && invokeAllowed
                    || triggerName.equals("")) {
                if (view == null) {
                    create();
                    if (controlBar != null)
                        hideOnReturn = true;
                } else {
                    hideOnReturn = false;
                }

                MediaPlayer player = MediaPlayerManager.getInstance().handleControl(videoModel, actionElement.action);
                controlBar.setMediaPlayer(player);

                expandIn();
            }
        } else {
            // Other actions reach the manager only when the trigger is not the close trigger and a
            // bar exists.
            if (!triggerName.equals(closeTrigger) && controlBar != null) {

                MediaPlayer player = MediaPlayerManager.getInstance().handleControl(videoModel, actionElement.action);
                controlBar.setMediaPlayer(player);
            }
        }

        super.handleEvent(message, actionElement);
    }

    @Override
    public void onStateChanged(boolean isShown) {

        String overlayId = MediaPlayerManager.getInstance().m_OverlayId;
        MediaState playState = MediaPlayerManager.getInstance().m_PlayState;

        // Ownership is cleared to "" and page -1 only when the manager's overlay is this one.
        if (videoModel.model.key.equals(overlayId)) {
            if (playState != MediaState.STOP) {
                MediaPlayerManager.getInstance().stop();
            }
            MediaPlayerManager.getInstance().m_OverlayId = "";
            MediaPlayerManager.getInstance().m_PageNum = -1;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isShown) {

        MediaPlayer player = MediaPlayerManager.getInstance().playPage(videoModel);
        // Needs createView to have run, since controlBar is dereferenced here.
        controlBar.setMediaPlayer(player);

    }

    @Override
    public void destroy() {
        if (controlBar != null)
            controlBar.release();
        super.destroy();
    }

    @Override
    public void onShowStart() {
        controlBar.showLoadingLater();
    }

    @Override
    public void onHideEnd() {
        controlBar.hideLoadingLater();
    }

    @Override
    public void close() {
        // A view built by fullScreenPlay is hidden rather than closed, and its bar is dropped.
        if (hideOnReturn) {
            super.hide(false);
            controlBar = null;
        } else
            super.close();
    }

}
