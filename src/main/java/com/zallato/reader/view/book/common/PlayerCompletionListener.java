/*
 * When a non-looping source finishes, repeats stop()'s steps: it broadcasts STOP while the owner
 * is still set, returns to INIT, stops the player and clears the owner.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaPlayer;

import com.zallato.reader.view.book.model.MediaState;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener{
	final MediaPlayerManager manager;
	PlayerCompletionListener(MediaPlayerManager HslideritemPlayerManager) {
		manager = HslideritemPlayerManager;
	}

	public void onCompletion(MediaPlayer player) {
		manager.m_PlayState = MediaState.STOP;
		manager.broadcastState(MediaState.STOP);
		manager.m_PlayMode = PlayMode.INIT;
		manager.m_Player.stop();
		manager.reset();
	}
}
