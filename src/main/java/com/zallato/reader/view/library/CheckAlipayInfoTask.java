/*
 * Asks the service to check the given order for the current product and user. It posts 1002 to the
 * owner's updateHandler when the error code is "0", 1003 for any other code or a null response,
 * and -3 if the service throws.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.infrastructure.service.AlipayService;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.infrastructure.service.responses.CheckAlipayInfoResponse;
import com.zallato.reader.model.User;

class CheckAlipayInfoTask implements Runnable {
	final BookDetailView owner;
	private final String orderId;

	CheckAlipayInfoTask(BookDetailView owner, String orderId) {
		this.owner = owner;
		this.orderId = orderId;
	}

	public void run() {
		try {
			// owner.product must already be set, as ProductInfoHandler does on message 12. With a
			// null product this call fails before any message is sent.
			CheckAlipayInfoResponse checkalipayinforesponse = AlipayService.checkAlipayInfo(owner.product.getProductID(), User.getInstance()
					.getAccount_id(), orderId);
			if (checkalipayinforesponse != null && checkalipayinforesponse.getErrorCode().equals("0"))
				owner.updateHandler.sendEmptyMessage(1002);
			else
				owner.updateHandler.sendEmptyMessage(1003);
		} catch (ServiceException serviceexception) {
			owner.updateHandler.sendEmptyMessage(-3);
			serviceexception.printStackTrace();
		}
	}
}
