/*
 * Click handler for the close button of a ToggleButtonLayout: a click asks the given ShareOverlay
 * to collapse by calling collapseOut().
 */
package com.zallato.reader.view.book.common;

import android.view.View;

import com.zallato.reader.view.book.share.ShareOverlay;

class ActionClickListener implements View.OnClickListener {
	final ToggleButtonLayout overlay;
	private final ShareOverlay action;

	ActionClickListener(ToggleButtonLayout overlay, ShareOverlay action) {
		this.overlay = overlay;
		this.action = action;
	}

	@Override
	public void onClick(View v) {
		action.collapseOut();
	}
}
