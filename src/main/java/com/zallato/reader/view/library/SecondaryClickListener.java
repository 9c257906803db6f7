/*
 * Forwards any click on the attached view to the BackListener given at construction by calling its
 * onBack.
 */
package com.zallato.reader.view.library;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
	final CategoryListView view;
	private final BackListener callback;

	SecondaryClickListener(CategoryListView view, BackListener callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onBack();
	}
}
