/*
 * Fetches Alipay account info for the current user and reports the outcome to the owner's
 * updateHandler as a code: 1000 when the error code is "0", 1004 on "-2", 1001 on any other code
 * or a null response, and -3 when the service throws.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.infrastructure.service.AlipayService;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.infrastructure.service.responses.GetAlipayInfoResponse;
import com.zallato.reader.model.User;

class AlipayInfoTask implements Runnable {
	final BookDetailView owner;

	AlipayInfoTask(BookDetailView owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			GetAlipayInfoResponse getalipayinforesponse = AlipayService.getAlipayInfo(User.getInstance().getAccount_id());
			if (getalipayinforesponse != null && getalipayinforesponse.getErrorCode().equals("0")) {
				// When the error code is "0", the partner id, seller id and private key from the
				// response are passed on before 1000 is posted, so the 1000 step runs after this
				// call.
				com.alipay.android.app.a.b.a(getalipayinforesponse.getPartnerId(), getalipayinforesponse.getSellerId(), getalipayinforesponse.getPrivateKey());
				owner.updateHandler.sendEmptyMessage(1000);
			} else if (getalipayinforesponse != null && getalipayinforesponse.getErrorCode().equals("-2"))
				owner.updateHandler.sendEmptyMessage(1004);
			else
				owner.updateHandler.sendEmptyMessage(1001);
		} catch (ServiceException serviceexception) {
			owner.updateHandler.sendEmptyMessage(-3);
			serviceexception.printStackTrace();
		}
	}
}
