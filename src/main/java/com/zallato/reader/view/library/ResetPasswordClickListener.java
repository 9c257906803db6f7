/*
 * Routes clicks on the reset-password screen: back, two mode radios, clear buttons for five
 * inputs, submit, and two buttons on the result panel. Submit runs startReset only after
 * validateInput passes. On the result panel, back returns to the form and close finishes both the
 * login screen and this one.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.ViewIds;

class ResetPasswordClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    ResetPasswordClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Buttons
        activity.nicknameRadio.setOnClickListener(activity.clickListener);
        // Each click first sets activity.clickListener again on all eleven controls, then
        // dispatches on the clicked view's ID.
        activity.emailRadio.setOnClickListener(activity.clickListener);
        activity.backButton.setOnClickListener(activity.clickListener);
        activity.nicknameButton.setOnClickListener(activity.clickListener);
        activity.emailButton.setOnClickListener(activity.clickListener);
        activity.verificationCodeButton.setOnClickListener(activity.clickListener);
        activity.newPasswordButton.setOnClickListener(activity.clickListener);
        activity.repeatPasswordButton.setOnClickListener(activity.clickListener);
        activity.submitButton.setOnClickListener(activity.clickListener);
        activity.msgBackButton.setOnClickListener(activity.clickListener);
        activity.msgCloseButton.setOnClickListener(activity.clickListener);

        if (v.getId() == ViewIds.reset_pwd_back_btn) {
            activity.finish();
        } else if (v.getId() == ViewIds.reset_pwd_ninkname_radio) {
            // The radios switch between nickname and email modes; the clear buttons only empty the
            // matching input.
            activity.selectNicknameMode();
        } else if (v.getId() == ViewIds.reset_pwd_ninkname_btn) {
            activity.nicknameInput.setText("");
        } else if (v.getId() == ViewIds.reset_pwd_email_radio) {
            activity.selectEmailMode();
        } else if (v.getId() == ViewIds.reset_pwd_email_btn) {
            activity.emailInput.setText("");
        } else if (v.getId() == ViewIds.reset_pwd_input_code_btn) {
            activity.verificationCodeInput.setText("");
        } else if (v.getId() == ViewIds.reset_pwd_new_btn) {
            activity.newPasswordInput.setText("");
        } else if (v.getId() == ViewIds.reset_pwd_repeat_btn) {
            activity.repeatPasswordInput.setText("");
        } else if (v.getId() == ViewIds.reset_pwd_submit_btn) {
            if (activity.validateInput()) {
                activity.startReset();
            }
        } else if (v.getId() == ViewIds.reset_pwd_msg_back_btn) {
            // Brings the form back and hides the result panel, so the user can try again.
            activity.formLayout.setVisibility(View.VISIBLE);
            activity.msgLayout.setVisibility(View.GONE);
        } else if (v.getId() == ViewIds.reset_pwd_msg_close_btn) {
            // LoginActivity.instance must be non-null here, or this throws NullPointerException;
            // finishing it along with this screen leaves neither open.
            LoginActivity.instance.finish();
            activity.finish();
        }
    }
}
