/*
 * How the current playback began; stop() and completion reset it to INIT.
 */
package com.zallato.reader.view.book.common;

public enum PlayMode {
	INIT,
	CONTROLLER_PLAY,
	INDEX_PLAY,
	AUTO_PLAY
}
