/*
 * Turns the Alipay codes posted to the owner's updateHandler into UI changes on this handler's
 * looper thread. Codes 1000 to 1004 dismiss the progress dialog, and -3 shows a server error
 * toast. Code 1000 goes on to the payment step, and code 1 carries a String result that starts
 * loading.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;

import com.zallato.reader.StringIds;
import com.zallato.reader.util.ToastHelper;

class AlipayResultHandler extends Handler {
	final BookDetailView owner;

	AlipayResultHandler(BookDetailView owner) {
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		com.alipay.android.app.a.d payResult = new com.alipay.android.app.a.d((String) msg.obj);
		switch (msg.what) {
		case -3:
			ToastHelper.showStringRes(owner.context, StringIds.server_request_error);
			break;

		case 1:
			payResult.b();
			String msgApi = payResult.c;
			owner.startLoading(msgApi);
			break;

		case 1002:
			BaseActivity baseactivity2 = (BaseActivity) owner.context;
			baseactivity2.dismissProgressDialog();
			// After code 1002 (order check passed), autoRefresh becomes true, the opposite of the
			// false that ProductInfoHandler sets for unpaid books, and the button shows the
			// download label.
			owner.autoRefresh = true;
			owner.operationButton.setText(owner.context.getResources().getString(StringIds.download));
			ToastHelper.showStringRes(owner.context, StringIds.check_alipay_info_success);
			break;

		case 1001:
			BaseActivity baseactivity1 = (BaseActivity) owner.context;
			baseactivity1.dismissProgressDialog();
			ToastHelper.showStringRes(owner.context, StringIds.get_alipay_info_failed);
			break;

		case 1003:
			BaseActivity baseactivity3 = (BaseActivity) owner.context;
			baseactivity3.dismissProgressDialog();
			ToastHelper.showStringRes(owner.context, StringIds.check_alipay_info_failed);
			break;

		case 1000:
			BaseActivity baseactivity = (BaseActivity) owner.context;
			baseactivity.dismissProgressDialog();
			// A new pay helper is built for every 1000 message and replaces any earlier one. It
			// receives owner.product, which ProductInfoHandler fills from the product response.
			owner.payHelper = new com.alipay.android.app.a.f(owner.context, owner.updateHandler);
			owner.payHelper.a(owner.product);
			break;

		case 1004:
			BaseActivity baseactivity4 = (BaseActivity) owner.context;
			baseactivity4.dismissProgressDialog();
			ToastHelper.showText(owner.context, owner.context.getResources().getString(StringIds.download_not_allowed));
			break;
		}
	}
}
