/*
 * Timer task that drives the banner's auto-scroll: each run posts MSG_SCROLL to the banner's
 * handler with the current selectedIndex as arg1, then moves that index one step forward.
 */
package com.zallato.reader.widget;

import android.os.Message;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
	
	final CoverFlowBanner owner;
	
	 AutoScrollTask(CoverFlowBanner owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public void run() {
		Message m = owner.handler.obtainMessage(CoverFlowBanner.MSG_SCROLL, owner.selectedIndex, 0);
		owner.selectedIndex++;
		owner.handler.sendMessage(m);
		try {
			Thread.sleep(CoverFlowBanner.SCROLL_DELAY_MS);
		} catch (InterruptedException e) {			
			e.printStackTrace();
		}
	}
}
