/*
 * Runnable asking the shared ModelManager to move the book with the activity's static bookId to
 * the front.
 */
package com.zallato.reader.view.book;

import com.zallato.reader.infrastructure.ModelManager;

class ReportTask implements Runnable
{
	final QPReaderActivity activity;

	ReportTask(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void run() {
		ModelManager.getInstance().moveBookToFront(QPReaderActivity.bookId);
	}
}
