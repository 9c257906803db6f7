package com.zallato.reader.view.book;

import android.view.View;

class HideViewTask implements Runnable
{
	final QPReaderActivity activity;

	HideViewTask(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// The loading layout also gives up its space.
		activity.rotateLoadingLayout.setVisibility(View.GONE);
	}
}
