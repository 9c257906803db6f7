/*
 * Video-size listener that initPlayer attaches to each new player; size changes are ignored and
 * nothing is resized.
 */
package com.zallato.reader.view.book.common;

import android.media.MediaPlayer;

class PlayerVideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener{
	final MediaPlayerManager manager;
	PlayerVideoSizeListener(MediaPlayerManager HslideritemPlayerManager) {
		manager = HslideritemPlayerManager;
	}

	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
	}
}
