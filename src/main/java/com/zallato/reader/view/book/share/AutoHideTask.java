/*
 * Runnable that scheduleShowRules posts after the show delay: it begins the default page,
 * schedules auto-play if enabled, and plays the show rule or else the auto rules.
 */
package com.zallato.reader.view.book.share;

class AutoHideTask implements Runnable {
	final ShareOverlay owner;

	AutoHideTask(ShareOverlay overlay) {
		owner = overlay;
	}

	public void run() {
		owner.stateController.beginPage(owner.book.defaultState);
		if((owner.book.hasAutoPlay) && (owner.shareTransition != null)) {
			owner.shareTransition.scheduleAutoPlay();
		}
		if(!owner.playShowRule())
			owner.playAutoRule();

		owner.onCreated();
	}
}
