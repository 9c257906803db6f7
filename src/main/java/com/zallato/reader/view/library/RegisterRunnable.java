/*
 * Sends the registration request with the device ID and the activity's username, password and
 * email. It stores the reply in activity.response and posts 21 or -3 to activity.handler. The
 * response is written before the message is posted, so the handler reads the new value.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

class RegisterRunnable implements Runnable {
    final RegisterActivity activity;

    RegisterRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String config = ServiceConfig.getDeviceId();
            activity.response = ServiceApi2.register(config, activity.username, activity.password, activity.email);
            // A null response is reported as message -3.
            if (activity.response != null) {
                Message resultMessage = activity.handler.obtainMessage(21);
                activity.handler.sendMessage(resultMessage);
            } else {
                activity.handler.sendMessage(activity.handler.obtainMessage(-3));
            }
        } catch (ServiceException e) {
            // A ServiceException is logged and also posted as -3; other exceptions are not caught
            // here.
            e.printStackTrace();
            Message message = activity.handler.obtainMessage(-3);
            activity.handler.sendMessage(message);
        }
    }
}
