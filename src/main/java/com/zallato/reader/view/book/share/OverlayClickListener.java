/*
 * Click handler for the close button that show adds; it hides the overlay at once, without a close
 * rule.
 */
package com.zallato.reader.view.book.share;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
	final ShareOverlay owner;

	OverlayClickListener(ShareOverlay overlay) {
		owner = overlay;
	}

	public void onClick(View view) {
		owner.hide(false);
	}
}
