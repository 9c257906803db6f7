/*
 * Forwards debug and error messages to Android's Log, using the label as the tag.
 */
package com.zallato.reader.app;

import android.util.Log;

public class Logger {

	public static void debug(String label, String message) {
		Log.d(label, message);
	}

	public static void error(String label, String message) {
		Log.e(label, message);
	}
}
