/*
 * Dialog button callback that cancels the dialog it came from, the same as
 * ShelfDialogCancelListener.
 */
package com.zallato.reader.view.library.fragment;

import android.content.DialogInterface;

class ShelfDialogDismissListener implements DialogInterface.OnClickListener {
	final LibraryShelfFragment fragment;

	ShelfDialogDismissListener(LibraryShelfFragment libraryShelfFragment) {
		fragment = libraryShelfFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Every button reaches this, because which is ignored.
		dialog.cancel();
	}
}
