/*
 * Click handler for the WebToolBar finish button: a click calls hide() on the panel, which shrinks
 * the overlay away.
 */
package com.zallato.reader.view.book.common;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final WebToolBar panel;

	DismissClickListener(WebToolBar panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		panel.hide();
	}
}
