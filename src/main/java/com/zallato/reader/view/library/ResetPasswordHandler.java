/*
 * Handles, on the UI thread, the result of a password reset. Every message hides the progress bar.
 * On code 0 of message 21, the form is replaced by a success panel and the User singleton takes
 * the account's ID, username and email. Known error codes show a toast, and -3 shows a server
 * error.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.model.User;

class ResetPasswordHandler extends Handler {
    final ResetPasswordActivity activity;

    ResetPasswordHandler(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.progressBar.setVisibility(View.GONE);
        switch (msg.what) {
        case 21: // server responded
            String errorCode = activity.response.getErrorCode();
            if ("0".equals(errorCode)) {
                activity.formLayout.setVisibility(View.GONE);
                activity.msgLayout.setVisibility(View.VISIBLE);
                activity.msgText.setText(activity.getResources().getString(StringIds.reset_success));
                // getAccount must return non-null on success. Only the in-memory User is updated
                // here, with no token and no UserPreferences call, unlike RegisterHandler.
                User account = activity.response.getAccount();
                User user = User.getInstance();
                user.setAccount_id(account.getAccount_id());
                user.setUsername(account.getUsername());
                user.setEmail(account.getEmail());
            } else if ("2034".equals(errorCode)) {
                // Codes 2034, 2035 and 3002 each map to one toast; other codes show nothing.
                activity.showToast(activity.getResources().getString(StringIds.reset_not_found));
            } else if ("2035".equals(errorCode)) {
                activity.showToast(activity.getResources().getString(StringIds.reset_auth_code_invalid));
            } else if ("3002".equals(errorCode)) {
                activity.showToast(activity.getResources().getString(StringIds.server_request_error));
            }
            break;
        case -3: // request failed
            activity.showToast(activity.getResources().getString(StringIds.server_exception_text));
            break;
        }
    }
}
