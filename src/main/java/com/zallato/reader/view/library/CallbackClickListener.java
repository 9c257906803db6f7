/*
 * Forwards any click on the attached view to the given StoreNavigator's onShowPrevious callback
 * and passes it no view state.
 */
package com.zallato.reader.view.library;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {
	final CategoryListView view;
	private final StoreNavigator callback;

	CallbackClickListener(CategoryListView view, StoreNavigator callback) {
		this.view = view;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		callback.onShowPrevious();
	}
}
