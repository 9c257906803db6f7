/*
 * Cancels the dialog and then finishes the hosting DialogActivity, so this button closes both the
 * dialog and its screen.
 */
package com.zallato.reader.view.library;

import android.content.DialogInterface;

class DialogCancelFinishListener implements DialogInterface.OnClickListener {
	final DialogActivity activity;

	DialogCancelFinishListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.finish();
	}
}
