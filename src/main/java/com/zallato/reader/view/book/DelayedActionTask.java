/*
 * Runnable whose only work is asking the activity to hide its bars.
 */
package com.zallato.reader.view.book;

class DelayedActionTask implements Runnable
{
	final QPReaderActivity activity;

	DelayedActionTask(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.hideBars();
	}
}
