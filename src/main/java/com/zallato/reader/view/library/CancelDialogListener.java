/*
 * Cancels the dialog on click, whatever button id it receives, and does nothing else.
 */
package com.zallato.reader.view.library;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final BookDetailView owner;

	CancelDialogListener(BookDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
