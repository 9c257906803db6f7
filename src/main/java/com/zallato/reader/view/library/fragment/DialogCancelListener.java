/*
 * Click handler for a dialog's dismiss button: onClick only cancels the dialog passed to the
 * constructor, and the fragment's user state is left as it is.
 */
package com.zallato.reader.view.library.fragment;

import android.app.AlertDialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	
	final UserCenterFragment fragment;
	private final AlertDialog dialog;

	DialogCancelListener(UserCenterFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
	
		
		dialog.cancel();
	}
	
}
