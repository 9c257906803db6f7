/*
 * Returning false makes MediaPlayer call the completion listener after an error, so the manager's
 * state is reset.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener{
	final MediaPlayerManager manager;
	PlayerErrorListener(MediaPlayerManager HslideritemPlayerManager) {
		manager = HslideritemPlayerManager;
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {
		return false;
	}
}
