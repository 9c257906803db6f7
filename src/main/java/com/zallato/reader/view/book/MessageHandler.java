package com.zallato.reader.view.book;

import android.os.Handler;

/**
 * The reader activity's messageHandler. Nothing sends it a message, so it handles none.
 */
class MessageHandler extends Handler
{
	final QPReaderActivity activity;

	MessageHandler(QPReaderActivity activity) {
		this.activity = activity;
	}
}
