/*
 * Handles the promo-code screen's buttons. Back closes the screen, and submit starts a
 * PromoCodeSubmitTask on a new thread when the input is exactly six characters long.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.util.ToastHelper;

/**
 * 点击时发生事件监听.<br/>
 *
 */
class PromoCodeClickListener implements View.OnClickListener {

	/**
	 * 外部类引用.<br/>
	 */
    final PromoCodeSubmitActivity activity;


    /**
     * 构造函数.<br/>
     * @param activity 外部对象.<br/>
     */
    PromoCodeClickListener (PromoCodeSubmitActivity activity) {
        this.activity = activity;
    }


    /**
     * 点击时触发.<br/>
     * @param v 点击的控件.<br/>
     */
    @Override
    public void onClick (View v) {
        if(v.getId() == ViewIds.promo_code_submit_btn) {
            // 发送兑换码.
            if(activity.promoCodeInput.getText().toString().length() == 6) {
                activity.progressBar.setVisibility(View.VISIBLE);
                // The task gets this listener and reaches the activity through its activity field.
                new Thread(new PromoCodeSubmitTask(this)).start();
            } else {
                ToastHelper.showStringRes (activity, StringIds.promo_code_input_error);
            }
        } else if(v.getId() == ViewIds.promo_code_back_btn) {
            // 点击返回按钮.
            activity.finish();
        }
    }
}
