/*
 * Runs the login request off the main thread and reports to the activity's handler. It stores the
 * response in loginResponse, then posts 21 when a response arrived, or -3 when the response was
 * null or the service threw.
 */
package com.zallato.reader.view.book;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

class LoginTask implements Runnable {
    final BookLoginActivity activity;

    LoginTask(BookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // loginResponse is written before any message is sent, because LoginHandler reads it
            // when it handles 21.
            this.activity.loginResponse = ServiceApi2.login(
                ServiceConfig.getDeviceId(), this.activity.account, this.activity.password);
            if (this.activity.loginResponse != null) {
                Message msg = this.activity.handler.obtainMessage(21);
                this.activity.handler.sendMessage(msg);
                return;
            }
            Message msg2 = this.activity.handler.obtainMessage(-3);
            this.activity.handler.sendMessage(msg2);
        } catch (ServiceException e) {
            e.printStackTrace();
            Message msg3 = this.activity.handler.obtainMessage(-3);
            this.activity.handler.sendMessage(msg3);
        }
    }
}
