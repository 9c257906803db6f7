package com.zallato.reader.view.book.model;

/**
 * Play state of the shared media player, sent with each QPMediaMessage.
 */
public enum MediaState {
	PLAYING, PAUSE, STOP
}
