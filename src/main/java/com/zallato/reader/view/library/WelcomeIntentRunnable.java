package com.zallato.reader.view.library;

import android.content.Intent;

class WelcomeIntentRunnable implements Runnable {
	final WelcomeActivity activity;
	private final Intent intent;

	WelcomeIntentRunnable(WelcomeActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void run() {
		android.support.v4.b.k.a(activity).b(intent);
	}
}
