/*
 * Starts the owner's book download when the dialog button is pressed, whichever button id it is
 * attached to.
 */
package com.zallato.reader.view.library;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final BookDetailView owner;

	ConfirmDialogListener(BookDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		owner.startDownload();
	}
}
