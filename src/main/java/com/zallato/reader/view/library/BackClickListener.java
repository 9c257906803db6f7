/*
 * Closes the book preview activity when the attached view is clicked and does no other cleanup.
 */
package com.zallato.reader.view.library;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final BookPreviewActivity activity;

	BackClickListener(BookPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
