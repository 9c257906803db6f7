/*
 * Shows the result of a password-reset request. ForgotPasswordRequestTask stores the reply in
 * activity.response and then posts 21, or it posts -3 when the call throws or returns null. This
 * handler then hides the progress bar and maps the reply's error code to a result panel or a
 * toast.
 */
package com.zallato.reader.view.library;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;

/**
 * 忘记密码信息处理器.
 *
 */
class ForgotPasswordHandler extends Handler {

	/**
	 * 外部类的引用.<br/>
	 */
	final ForgotPasswordActivity activity;


	/**
	 * 构造函数.<br/>
	 * @param activity 外部类对象.<br/>
	 */
	ForgotPasswordHandler (ForgotPasswordActivity activity) {
		this.activity = activity;
	}


    /**
     * 信息回调函数.
     */
    @Override
    public void handleMessage (Message msg) {
    	// Hidden before the switch, so the progress bar clears for every message, even for codes
    	// that no branch handles.
    	activity.progressBar.setVisibility(View.GONE);
    	switch (msg.what) {
    	case 21:
    		String errorCode = activity.response.getErrorCode();
			if ("0".equals(errorCode)) {
				activity.formLayout.setVisibility(View.GONE);
				activity.editLayout.setVisibility(View.VISIBLE);
				Resources resourceHandler = activity.getResources();
				// The format string gets the reply's username first and its email second.
				String successText = String.format(resourceHandler.getString(StringIds.forgot_pwd_scuccess),
						activity.response.getUsername(), activity.response.getEmail());
				activity.editText.setText(successText);
			} else if("2034".equals(errorCode)) {
				Resources resourceHandler = activity.getResources();
				activity.showToast(resourceHandler.getString(StringIds.forgot_pwd_not_found));
			} else if("3002".equals(errorCode)) {
				Resources resourceHandler = activity.getResources();
				activity.showToast(resourceHandler.getString(StringIds.server_request_error));
			}
    		break;
    	case -3:
			Resources resourceHandler = activity.getResources();
			activity.showToast(resourceHandler.getString(StringIds.server_exception_text));
			break;
    	}
    }
}
