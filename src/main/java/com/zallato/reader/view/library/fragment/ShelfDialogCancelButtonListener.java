/*
 * Closes a given AlertDialog when a view inside its custom layout is clicked.
 */
package com.zallato.reader.view.library.fragment;

import android.app.AlertDialog;
import android.view.View;

class ShelfDialogCancelButtonListener implements View.OnClickListener {
	final LibraryShelfFragment fragment;
	private final AlertDialog dialog;

	ShelfDialogCancelButtonListener(LibraryShelfFragment libraryShelfFragment,
			AlertDialog alert) {
		fragment = libraryShelfFragment;
		dialog = alert;
	}

	@Override
	public void onClick(View v) {
		// cancel() also fires any cancel listener the dialog has.
		dialog.cancel();
	}
}
