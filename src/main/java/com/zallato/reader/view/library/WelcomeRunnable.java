/*
 * Runs the welcome activity's openLibraryNow each time this runnable is executed.
 */
package com.zallato.reader.view.library;

class WelcomeRunnable implements Runnable {
	final WelcomeActivity activity;

	WelcomeRunnable(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.openLibraryNow();
	}
}
