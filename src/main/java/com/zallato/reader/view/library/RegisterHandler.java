/*
 * Handles, on the UI thread, the outcome of a registration request. Every message re-enables the
 * submit button and hides the progress bar. Message 21 reads activity.response, and -3 reports a
 * failed request.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.model.User;
import com.zallato.reader.util.UserPreferences;

class RegisterHandler extends Handler {
    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.submitButton.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
        // Message codes other than 21 and -3 only reset the button and the progress bar.
        switch (msg.what) {
        case 21: // server responded
            String errorCode = activity.response.getErrorCode();
            // On success the account ID and token come from the response, while username and email
            // are the values the user typed. The User singleton is filled, saved through
            // UserPreferences, and the screen closes.
            if ("0".equals(errorCode)) {
                activity.showToast(activity.getResources().getString(StringIds.register_success));
                User user = User.getInstance();
                user.setAccount_id(activity.response.getAccountID());
                user.setUsername(activity.username);
                user.setEmail(activity.email);
                user.setToken(activity.response.getToken());
                // 保存用户信息
                UserPreferences.saveUser(activity, user);
                activity.finish();
            } else if ("2010".equals(errorCode)) {
                activity.showToast(activity.getResources().getString(StringIds.register_ninkname_exists));
            } else if ("2031".equals(errorCode)) {
                activity.showToast(activity.getResources().getString(StringIds.register_email_exists));
            } else if ("2021".equals(errorCode)) {
                activity.showToast(activity.getResources().getString(StringIds.regex_username));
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
