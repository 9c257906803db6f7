/*
 * Routes each click on the forgot-password screen by view id. Back closes the screen, the two
 * radios switch between nickname and email mode, and the clear buttons empty their fields. Next
 * submits once the input is valid, and cancel returns to the form. An unmatched id does nothing.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.view.View;

import com.zallato.reader.ViewIds;

class ForgotPasswordClickListener implements View.OnClickListener {
	final ForgotPasswordActivity activity;

	ForgotPasswordClickListener(ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ViewIds.forgot_pwd_back_btn) {
			activity.finish();
			return;
		}
		if (view.getId() == ViewIds.forgot_pwd_ninkname_radio) {
			activity.selectNicknameMode();
			return;
		}
		if (view.getId() == ViewIds.forgot_pwd_ninkname_btn) {
			activity.nicknameEdit.setText("");
			return;
		}
		if (view.getId() == ViewIds.forgot_pwd_email_radio) {
			activity.selectEmailMode();
			return;
		}
		if (view.getId() == ViewIds.forgot_pwd_email_btn) {
			activity.emailEdit.setText("");
			return;
		}
		if (view.getId() == ViewIds.forgot_pwd_next_btn) {
			// A failed validateInput returns without submitting.
			if (!activity.validateInput()) {
				return;
			}
			activity.submit();
			return;
		}
		if (view.getId() == ViewIds.forgot_pwd_edit_cancel_btn) {
			activity.formLayout.setVisibility(View.VISIBLE);
			activity.editLayout.setVisibility(View.GONE);
			return;
		}
		// The code text and the change button both finish this screen before opening
		// ResetPasswordActivity. Because this screen is finished, going back from the reset screen
		// does not land here.
		if ((view.getId() == ViewIds.forgot_pwd_code_txt)
				|| (view.getId() == ViewIds.forgot_pwd_edit_change_btn)) {
			activity.finish();
			Intent intent = new Intent();
			intent.setClass(activity, ResetPasswordActivity.class);
			activity.startActivity(intent);
			return;
		}
	}
}
