/*
 * After a seek finishes, detaches the display surface with setDisplay(null) when the manager's
 * state reads STOP; otherwise it does nothing.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaPlayer;

import com.zallato.reader.view.book.model.MediaState;

class PlayerSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener{
	final MediaPlayerManager manager;
	PlayerSeekCompleteListener(MediaPlayerManager HslideritemPlayerManager) {
		manager = HslideritemPlayerManager;
	}

	public void onSeekComplete(MediaPlayer mp) {
		if(manager.m_PlayState == MediaState.STOP)
            manager.m_Player.setDisplay(null);  
  
	}
}
