/*
 * Receives playback broadcasts for one MediaPage and keeps its display in step with the shared
 * player.
 */
package com.zallato.reader.view.book.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallato.reader.view.book.model.MediaState;
import com.zallato.reader.view.book.model.QPMediaMessage;

class MediaReceiver extends BroadcastReceiver {
    final MediaPage mediaPage;

    MediaReceiver(MediaPage receiver) {
        mediaPage = receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(mediaPage.mediaModel.model.key)) {
            QPMediaMessage info = (QPMediaMessage) intent.getSerializableExtra("overlayInfo");
            // The "overlayInfo" message must name this overlay's key and page number; other
            // messages are ignored.
            if (mediaPage.mediaModel.model.key.equals(info.overlayId) && mediaPage.mediaModel.model.getResource().getNumber() == info.pageNum) {
                // PLAYING reattaches the surface if it is ready, and PAUSE changes nothing. STOP
                // runs stopMedia and drops the player reference, so later surface callbacks leave
                // it alone.
                if (info.playState == MediaState.PLAYING) {
                    if (mediaPage.surfaceReady && mediaPage.mediaPlayer != null)
                        mediaPage.mediaPlayer.setDisplay(mediaPage.surfaceView.getHolder());
                } else if (info.playState == MediaState.PAUSE) {


                } else if (info.playState == MediaState.STOP) {
                    mediaPage.stopMedia();
                    mediaPage.mediaPlayer = null;
                }
            }
        }
    }

}
