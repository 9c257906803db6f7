/*
 * Runnable posted after the auto-play delay that starts the controller's stepping loop.
 */
package com.zallato.reader.view.book.share;

class PlayTask implements Runnable {
	final AutoPlayController owner;

	PlayTask(AutoPlayController autoplayCtrl) {
		owner = autoplayCtrl;
	}

	@Override
	public void run() {
		owner.startRunning();
	}
}
