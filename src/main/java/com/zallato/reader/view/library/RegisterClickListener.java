/*
 * Routes clicks on the registration screen: back finishes, each field's clear button empties that
 * field, and the register button submits.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.ViewIds;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.register_back_btn) {
            activity.finish();
        } else if (v.getId() == ViewIds.register_username_btn) {
            activity.usernameInput.setText("");
        } else if (v.getId() == ViewIds.register_password_btn) {
            activity.passwordInput.setText("");
        } else if (v.getId() == ViewIds.register_repassword_btn) {
            activity.repasswordInput.setText("");
        } else if (v.getId() == ViewIds.register_email_btn) {
            activity.emailInput.setText("");
        } else if (v.getId() == ViewIds.register_btn) {
            // startRegister runs only when validateInput returns true, so input that fails
            // validation never reaches the server.
            if (activity.validateInput()) {
                activity.startRegister();
            }
        }
    }
}
