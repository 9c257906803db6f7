/*
 * Sends the profile update: the account id and email from the cached user, the new nickname, and
 * the two passwords. It stores the reply in activity.response and posts 21, or -3 when the call
 * throws or returns null, for ModifyUserResultHandler.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

/**
 * 修改资料线程.<br/>
 *
 */
class ModifyUserRequestTask implements Runnable {

	/**
	 * 外部类的引用.<br/>
	 */
    final ModifyUserActivity activity;
    
    
    /**
     * 构造函数.<br/>
     * @param activity 外部类对象.
     */
    ModifyUserRequestTask (ModifyUserActivity activity) {
    	this.activity = activity;
    }
	
    
	/**
	 * 执行线程.
	 */
	@Override
	public void run() {
		try {
			// An empty old or new password is stored back as null in the activity field before the
			// call, so a blank field is sent as null. The nickname is passed unchanged.
			activity.oldPassword = "".equals(activity.oldPassword) ? null : activity.oldPassword;
			activity.newPassword = "".equals(activity.newPassword) ? null : activity.newPassword;
			activity.response = ServiceApi2.updateAccount(ServiceConfig.getDeviceId(),
					activity.user.getAccount_id(), activity.nickname, activity.user.getEmail(),
					activity.oldPassword, activity.newPassword);
			if (activity.response != null) {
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
