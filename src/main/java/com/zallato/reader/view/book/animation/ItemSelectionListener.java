/*
 * Passes each cover-flow selection straight to the state controller, so the gallery position is
 * the state index; clearing the selection changes nothing.
 */
package com.zallato.reader.view.book.animation;

import android.view.View;
import android.widget.AdapterView;

class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
	final BookAnimationView owner;

	ItemSelectionListener(BookAnimationView bookAnimationView) {
		owner = bookAnimationView;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		owner.stateController.goTo(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		// Do nothing
	}
}
