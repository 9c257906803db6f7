/*
 * Closes whichever dialog invoked it, no matter which button was pressed.
 */
package com.zallato.reader.view.library.fragment;

import android.content.DialogInterface;

/**
 * 取消弹出框
 * */
class ShelfDialogCancelListener implements DialogInterface.OnClickListener {
	final LibraryShelfFragment fragment;

	ShelfDialogCancelListener(LibraryShelfFragment libraryShelfFragment) {
		fragment = libraryShelfFragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Uses the dialog passed in, so one instance can serve any dialog.
		dialog.cancel();
	}
}
