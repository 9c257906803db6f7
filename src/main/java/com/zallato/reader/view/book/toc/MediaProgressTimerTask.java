/*
 * Each timer tick posts message 100 to the owner's handler, which does the view updates.
 */
package com.zallato.reader.view.book.toc;

import java.util.TimerTask;

class MediaProgressTimerTask extends TimerTask {
	final QPIndexAudioView owner;

	MediaProgressTimerTask(QPIndexAudioView qpindexaudioview) {
		owner = qpindexaudioview;
	}

	public void run() {
		owner.messageHandler.sendEmptyMessage(100);
	}
}
