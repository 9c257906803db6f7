/*
 * Main-thread handler for the book login screen that turns the result of the login thread into UI.
 * Every message first re-enables the login button and hides the progress bar. Message -3 shows the
 * server exception text. Message 21 reads loginResponse, which LoginTask sets before posting. On
 * error code "0" it copies the account into the User singleton, saves it to preferences, sets
 * QPReaderActivity.accountId, and opens ShareActivity in place of the login screen.
 */
package com.zallato.reader.view.book;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.model.User;
import com.zallato.reader.util.UserPreferences;

class LoginHandler extends Handler {
    final BookLoginActivity activity;

    LoginHandler(BookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Runs for every message, unknown codes included, so the screen leaves its busy state
        // whatever the result.
        this.activity.loginButton.setEnabled(true);
        this.activity.progressBar.setVisibility(View.GONE);
        String resultCode;
        switch (message.what) {
            case -3:
                this.activity.showMessage(
                    this.activity.getResources().getString(StringIds.server_exception_text));
                return;
            case 21:
                resultCode = this.activity.loginResponse.getErrorCode();
                // For a non-zero code, 2007 shows the invalid-login text, 3002 shows the
                // request-error text, and any other code returns without a message.
                if (!"0".equals(resultCode)) {
                    if ("2007".equals(resultCode)) {
                        this.activity.showMessage(this.activity.getResources().getString(
                            StringIds.book_login_invalid));
                        return;
                    } else {
                        if ("3002".equals(resultCode)) {
                            this.activity.showMessage(
                                this.activity.getResources().getString(StringIds.server_request_error));
                            return;
                        }
                        return;
                    }
                }
                // Copies four fields from the response account into the process-wide User
                // singleton, then persists the response account itself.
                User user = User.getInstance();
                com.zallato.reader.model.User userModel = this.activity.loginResponse.getAccount();
                user.setAccount_id(userModel.getAccount_id());
                user.setUsername(userModel.getUsername());
                user.setEmail(userModel.getEmail());
                user.setLevel(userModel.getLevel());
                UserPreferences.saveUser(this.activity, userModel);
                this.activity.showMessage(
                    this.activity.getResources().getString(StringIds.book_login_success));
                // accountId falls back to -1 when the id is null or not an integer, e.g. "42"
                // becomes 42 and "abc" becomes -1.
                if (User.getInstance().getAccount_id() == null) {
                    QPReaderActivity.accountId = -1;
                } else {
                    try {
                        QPReaderActivity.accountId = Integer.parseInt(User.getInstance().getAccount_id());
                    } catch (NumberFormatException e) {
                        QPReaderActivity.accountId = -1;
                    }
                }
                Intent intent = new Intent();
                intent.setClass(this.activity, ShareActivity.class);
                // Passes the large-screen flag on to ShareActivity.
                intent.putExtra("isLargeScreen", this.activity.isLargeScreen);
                this.activity.startActivity(intent);
                // Finishing removes the login screen from the back stack, so Back does not return
                // to it.
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
