/*
 * Sends the reset request with the device ID, account, mode, new password and code from the
 * activity. It stores the reply in activity.response, then posts 21 to activity.handler when there
 * is a reply and -3 otherwise.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

class ResetPasswordRunnable implements Runnable {
    final ResetPasswordActivity activity;

    ResetPasswordRunnable(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            String config = ServiceConfig.getDeviceId();
            // mode is concatenated with an empty string so it travels as text, e.g. 1 becomes "1";
            // the response is stored before any message is posted, so the handler sees it.
            activity.response = ServiceApi2.resetPassword(config,
                    activity.account,
                    activity.mode + "",
                    activity.newPassword,
                    activity.code);
            // A null response and a ServiceException both post -3.
            if (activity.response != null) {
                Message resultMessage = activity.handler.obtainMessage(21);
                activity.handler.sendMessage(resultMessage);
            } else {
                activity.handler.sendMessage(activity.handler.obtainMessage(-3));
            }
        } catch (ServiceException e) {
            // Only ServiceException is caught and logged here; any other exception escapes run.
            e.printStackTrace();
            Message message = activity.handler.obtainMessage(-3);
            activity.handler.sendMessage(message);
        }
    }
}
