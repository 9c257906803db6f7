package com.zallato.reader.view.book;

class HideViewTask implements Runnable
{
	final QPReaderActivity activity;

	HideViewTask(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// 8 is View.GONE, so the loading layout also gives up its space.
		activity.rotateLoadingLayout.setVisibility(8);
	}
}
