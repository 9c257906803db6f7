/*
 * Refreshes the playback progress bar and text for message 100, which MediaProgressTimerTask
 * sends; other message codes are ignored.
 */
package com.zallato.reader.view.book.toc;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class MediaProgressHandler extends Handler {
	final QPIndexAudioView owner;

	MediaProgressHandler(QPIndexAudioView qpindexaudioview) {
		owner = qpindexaudioview;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;

		case 100:
			try {
				// Without a player the views stay as they are.
				if (owner.mediaPlayer != null) {
					owner.progressBar
							.setProgress(owner.mediaPlayer.getCurrentPosition());
					owner.progressBar.setMax(owner.mediaPlayer.getDuration());
					owner.progressText.setText(owner.formatProgress(
							owner.mediaPlayer.getCurrentPosition(),
							owner.mediaPlayer.getDuration()));
				}
				return;
			} catch (IllegalStateException illegalstateexception) {
				Log.e("zallato", "media progress bar exception");
			}
			return;
		}
	}
}
