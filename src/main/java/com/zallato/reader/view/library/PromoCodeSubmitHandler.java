/*
 * Handles, on the UI thread, the result of a promo code submission for PromoCodeSubmitActivity.
 * Any message hides the progress bar. Message 21 reads activity.response, which must already be
 * set. It then either opens PromoCodeSubmittedActivity with the product list or shows the message
 * for the error code. Message -3 shows a server error toast.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.util.ToastHelper;

import java.io.Serializable;

class PromoCodeSubmitHandler extends Handler {
    final PromoCodeSubmitActivity activity;

    PromoCodeSubmitHandler(PromoCodeSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Hiding the bar before the switch makes it go away for every message, including unknown
        // ones.
        activity.progressBar.setVisibility(View.GONE);
        switch (msg.what) {
        case 21: // server responded
            // The error codes are compared as strings, and "0" means success. A null code matches
            // none of them.
            if ("0".equals(activity.response.getErrorCode())) {
                Intent intent = new Intent();
                intent.setClass(activity, PromoCodeSubmittedActivity.class);
                Bundle bundleObject = new Bundle();
                // The product list is cast to Serializable, so the list from
                // getPromoCodeProductList must be serializable; it travels under the key booklist.
                bundleObject.putSerializable("booklist", (Serializable) activity.response.getPromoCodeProductList());
                intent.putExtras(bundleObject);
                activity.startActivity(intent);
            } else if ("3100".equals(activity.response.getErrorCode())) {
                activity.errorMessage.setText(StringIds.promo_code_error1);
            } else if ("3101".equals(activity.response.getErrorCode())) {
                activity.errorMessage.setText(StringIds.promo_code_error2);
            } else if ("3102".equals(activity.response.getErrorCode())) {
                activity.errorMessage.setText(StringIds.promo_code_error3);
            } else if ("3103".equals(activity.response.getErrorCode())) {
                activity.errorMessage.setText(StringIds.promo_code_error4);
            } else if ("3104".equals(activity.response.getErrorCode())) {
                activity.errorMessage.setText(StringIds.promo_code_error5);
            } else if ("3028".equals(activity.response.getErrorCode())) {
                ToastHelper.showStringRes(activity, StringIds.token_invalid);
            }
            break;
        case -3: // request failed
            ToastHelper.showStringRes(activity, StringIds.server_exception_text);
            break;
        default:
            break;
        }
    }
}
