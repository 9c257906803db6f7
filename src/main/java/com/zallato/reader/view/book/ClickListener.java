/*
 * Forwards every click on the view it is set on to the activity's search toggle.
 */
package com.zallato.reader.view.book;

import android.view.View;

class ClickListener implements View.OnClickListener
{
	final QPReaderActivity activity;

	ClickListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.toggleSearch();
	}
}
