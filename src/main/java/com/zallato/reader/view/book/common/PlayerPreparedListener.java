/*
 * Starts playback once the player reports it is prepared; openMedia never calls start(), so this
 * is where newly opened media begins.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaPlayer;

import com.zallato.reader.app.Logger;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener{
	final MediaPlayerManager manager;
	PlayerPreparedListener(MediaPlayerManager HslideritemPlayerManager) {
		manager = HslideritemPlayerManager;
	}

	public void onPrepared(MediaPlayer player) {
		Logger.debug("mytest", "onPrepared");
		player.start();
	}
}
