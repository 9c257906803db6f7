/*
 * Sends the stored intent through the LocalBroadcastManager tied to the welcome activity, so only
 * receivers registered in this app's process get it.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

class WelcomeIntentRunnable implements Runnable {
	final WelcomeActivity activity;
	private final Intent intent;

	WelcomeIntentRunnable(WelcomeActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void run() {
		LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
	}
}
