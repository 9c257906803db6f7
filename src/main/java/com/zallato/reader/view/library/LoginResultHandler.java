/*
 * Applies a login reply on the handler's thread. For each message it re-enables the login button
 * and hides the progress bar. For message 21 it reads activity.response: code "0" copies the
 * account into the shared User and the saved preferences and closes the screen, while other known
 * codes and message -3 each show one toast.
 */
package com.zallato.reader.view.library;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.model.User;
import com.zallato.reader.util.UserPreferences;

class LoginResultHandler extends Handler {
	
	/**
	 * The login screen whose widgets and response field this handler reads and updates.
	 */
	final LoginActivity activity;

	
	LoginResultHandler (LoginActivity activity) {
		this.activity = activity;
	}
	
	
    @Override
    public void handleMessage(Message msg) {
        Resources resourceHandler = null;
        activity.loginButton.setEnabled(true);
        activity.progressBar.setVisibility(View.GONE);
        switch (msg.what) {
	        case 21:
	            // Set by LoginRequestTask before it posts 21.
	            String errorCode = activity.response.getErrorCode();
				if ("0".equals(errorCode)) {
					User user=User.getInstance();
					User responseData = activity.response.getAccount();
					user.setAccount_id(responseData.getAccount_id());
					user.setUsername(responseData.getUsername());
					user.setEmail(responseData.getEmail());
					user.setLevel(responseData.getLevel());
					user.setToken(responseData.getToken());
					// The reply's account object is saved, not the shared User it was copied into.
					UserPreferences.saveUser(activity, responseData);
					resourceHandler = activity.getResources();
					activity.showToast(resourceHandler.getString(StringIds.login_success));
    	            activity.finish();
				} else if("2007".equals(errorCode)) {
					resourceHandler = activity.getResources();
	                activity.showToast(resourceHandler.getString(StringIds.login_invalid));
				} else if("3002".equals(errorCode)) {
					resourceHandler = activity.getResources();
	                activity.showToast(resourceHandler.getString(StringIds.server_request_error));
				}
	            break;
	        case -3:
	            resourceHandler = activity.getResources();
	            activity.showToast(resourceHandler.getString(StringIds.server_exception_text));
	            break;
        }
    }
}
