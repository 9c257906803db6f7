/*
 * Buffering listener that initPlayer attaches to each new player; progress updates are ignored.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaPlayer;

class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener{
	final MediaPlayerManager manager;
	PlayerBufferingListener(MediaPlayerManager HslideritemPlayerManager) {
		manager = HslideritemPlayerManager;
	}

	public void onBufferingUpdate(MediaPlayer mp, int percent) {
	}
}
