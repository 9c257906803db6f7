/*
 * Performs the login call with the device id and the entered username and password. It reports the
 * outcome to activity.handler as message 21 or -3, which LoginResultHandler turns into screen
 * changes.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

/**
 * 请求登录的任务线程.
 *
 */
class LoginRequestTask implements Runnable {

    /**
     * 外部类.
     */
    final LoginActivity activity;
    
    
    /**
     * 构造函数.
     * @param activity 外部类对象的引用.
     */
    LoginRequestTask (LoginActivity activity) {
    	this.activity = activity;
    }


    /**
     * 执行线程.
     */
	@Override
    public void run() {
        // The response is stored before message 21 is sent, because LoginResultHandler reads it. A
        // null response is reported as message -3.
        try {
            activity.response = ServiceApi2.login (ServiceConfig.getDeviceId(),
                    activity.username, activity.password);
            
            if(activity.response != null) {                       
                // sendMessage only queues the message; the reply is handled later on the handler's
                // own thread.
                Message msgInLogin = activity.handler.obtainMessage (21);
                activity.handler.sendMessage (msgInLogin);
            } else {
                activity.handler.sendMessage (activity.handler.obtainMessage (-3));
            }
        } catch (ServiceException e) {
            // A ServiceException is printed and reported the same way as a null reply, so the
            // handler shows the same error toast for both.
            e.printStackTrace();
            Message msgInInput = activity.handler.obtainMessage (-3);
            activity.handler.sendMessage (msgInInput);
        }
    }
}
