/*
 * Closes the dialog with cancel() rather than dismiss(), which also fires any cancel listener set
 * on it.
 */
package com.zallato.reader.view.book.highlight;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final HighlightMenu owner;

	DialogCancelListener(HighlightMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();			
	}	
}
