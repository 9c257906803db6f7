package com.zallato.reader.view.book.common;

import android.view.View;

/**
 * WebToolBar.show sets it on the overlay, and hide clears it.
 */
class NoOpClickListener implements View.OnClickListener {
	final WebToolBar panel;

	NoOpClickListener(WebToolBar panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		// this is a no-op click listener that
		// disables other buttons when panel is up.
	}
}
