package com.zallato.reader.view.book;

import android.view.View;

import com.zallato.reader.ViewIds;

/**
 * Listener of the reader's login screen (before sharing): back, clear either field, log in.
 */
class BookLoginClickListener implements View.OnClickListener
{
	final BookLoginActivity activity;

	BookLoginClickListener(BookLoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == ViewIds.login_back_btn) {
			activity.finish();
		} else if (v.getId() == ViewIds.login_username_btn) {
			activity.usernameText.setText("");
		} else if (v.getId() == ViewIds.login_password_btn) {
			activity.passwordText.setText("");
		} else if (v.getId() == ViewIds.login_btn) {
			if (activity.validateInput()) {
				// LoginHandler enables the button and hides the progress bar again.
				activity.loginButton.setEnabled(false);
				activity.progressBar.setVisibility(View.VISIBLE);
				activity.startLogin();
			}
		}
	}
}
