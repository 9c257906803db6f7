/*
 * Cancels the dialog when its button is pressed. Unlike DialogCancelFinishListener, it leaves the
 * hosting screen open.
 */
package com.zallato.reader.view.library;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	final BookDetailView owner;

	DialogCancelListener(BookDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
