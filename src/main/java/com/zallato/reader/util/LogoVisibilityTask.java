/*
 * Runnable posted by QPResizeLayout: hides the view with id ViewIds.logo when the height fell by
 * more than HEIGHT_THRESHOLD, shows it otherwise, and does nothing if no such view exists.
 */
package com.zallato.reader.util;

import android.view.View;

import com.zallato.reader.ViewIds;

class LogoVisibilityTask implements Runnable {
	
	final QPResizeLayout layout;
	private final int oldHeight;
	private final int newHeight;
	
	LogoVisibilityTask(QPResizeLayout layout, int oh, int nh) {
		this.layout = layout;
		this.oldHeight = oh;
		this.newHeight = nh;
	}

	@Override
	public void run() {
		View logo = layout.findViewById(ViewIds.logo);
		
		// the height shrank by more than HEIGHT_THRESHOLD px
		if(oldHeight - newHeight > QPResizeLayout.HEIGHT_THRESHOLD) {
			if(logo != null) {
				logo.setVisibility(View.GONE);
			}
		} else {
			if(logo != null) {
				logo.setVisibility(View.VISIBLE);
			}
		}
	}

}
