package com.zallato.reader.view.book.model;

/**
 * Orientation a video plays in; null means it plays inline.
 */
public enum ScreenState {
	LANDSCAPE, PORTRAIT
}
