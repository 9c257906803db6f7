/*
 * Runnable that, while the controller is running, advances one state and reposts itself after
 * delayMillis.
 */
package com.zallato.reader.view.book.share;

class AdvanceTask implements Runnable {
	final AutoPlayController owner;

	AdvanceTask(AutoPlayController autoplayCtrl) {
		owner = autoplayCtrl;
	}

	@Override
	public void run() {
		if (owner.running) {
			owner.advance();
			owner.runnerHandler.postDelayed(this, (long) owner.delayMillis);
		}
	}
}
