/*
 * Submits the typed promo code for the logged-in user. With an account id present, it stores the
 * id as codeStatus and calls the service with the device id, that number and the code text. It
 * keeps the reply in activity.response and signals activity.handler with 21 or -3. Without an
 * account id, it shows the not-logged-in toast and sends no message.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.model.User;
import com.zallato.reader.util.ToastHelper;

/**
 * 提交兑换码任务.<br/>
 *
 */
class PromoCodeSubmitTask implements Runnable {

    /**
     * 外部类的应用对象.<br/>
     */
	final PromoCodeClickListener submitListener;
	
	
	/**
	 * 构造函数.<br/>
	 * @param submitListener 外部类.<br/>
	 */
	PromoCodeSubmitTask (PromoCodeClickListener submitListener) {
		this.submitListener = submitListener;
	}

	
	/**
	 * 任务执行.
	 */
	@Override
    public void run() {
       if(User.getInstance().getAccount_id() != null) {
           // parseInt needs the account id to be decimal digits; the catch below covers only
           // ServiceException.
           submitListener.activity.codeStatus = Integer.parseInt(User.getInstance().getAccount_id());
           try {
               // The input text is read again here, from the task's own thread.
               submitListener.activity.response = ServiceApi2.fetchPromoCode (ServiceConfig.getDeviceId(),
                       submitListener.activity.codeStatus,
                       submitListener.activity.promoCodeInput.getText().toString());
               if(submitListener.activity.response != null) {
                   // Message 21 is sent after the response is stored and -3 on a service error. A
                   // null response is treated like a service error and sends -3.
                   submitListener.activity.handler.sendEmptyMessage (21);
               } else {
                   submitListener.activity.handler.sendEmptyMessage (-3);
               }
           } catch (ServiceException e) {
               e.printStackTrace();
               submitListener.activity.handler.sendEmptyMessage (-3);
           }
       } else {
    	   ToastHelper.showStringRes (submitListener.activity, StringIds.promo_code_not_login);
       }
    }
}
