/*
 * Calls the password-reset service with the device id, the account and the mode, and keeps the
 * reply in activity.response. It reports to activity.handler with message 21 when a reply came
 * back, or -3 when the call threw ServiceException.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

/**
 * 忘记密码服务请求任务.
 *
 */
class ForgotPasswordRequestTask implements Runnable {

	/**
	 * 外部类的引用.<br/>
	 */
	final ForgotPasswordActivity activity;


	/**
	 * 构造函数.<br/>
	 * @param activity 外部类对象.<br/>
	 */
	ForgotPasswordRequestTask (ForgotPasswordActivity activity) {
		this.activity = activity;
	}


	/**
	 * 执行当前请求.
	 */
	@Override
	public void run() {
		try {
			// The mode is sent in its string form.
			activity.response = ServiceApi2.requestPasswordReset(
					ServiceConfig.getDeviceId(), activity.account, activity.mode
					+ "");
			// A null response is reported to the handler as a failure.
			if (activity.response != null) {
				// The reply is assigned before the message is sent, so the handler finds it set
				// when it reads it.
				Message msgInInput = activity.handler.obtainMessage(21);
				activity.handler.sendMessage(msgInInput);
			} else {
				activity.handler.sendMessage(activity.handler.obtainMessage(-3));
			}
		} catch (ServiceException e) {
			e.printStackTrace();
			Message msgInInput = activity.handler.obtainMessage(-3);
			activity.handler.sendMessage(msgInInput);
		}
	}
}
