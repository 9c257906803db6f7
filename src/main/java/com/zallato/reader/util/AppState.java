/*
 * Keeps process-wide foreground and screen-lock flags in one shared instance, created on the first
 * getInstance call.
 */
package com.zallato.reader.util;

/**
 * general application state
 *
 */
public class AppState {

	private static AppState instance = null;
	public boolean foreground;
	public boolean screenLocked;

	public static AppState getInstance() {
		if (AppState.instance == null) {
			AppState.instance = new AppState();

		}
		return AppState.instance;
	}

}
