/*
 * Closes the given dialog on click. Unlike the authorize and logout listeners, it leaves the Weibo
 * account state unchanged.
 */
package com.zallato.reader.view.library;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final WeiboAccountActivity activity;
	private final Dialog dialog;

	DismissClickListener(WeiboAccountActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
