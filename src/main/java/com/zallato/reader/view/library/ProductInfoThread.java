/*
 * Fetches product details for owner.bookServerId and the current account on its own thread and
 * stores them in owner.productResponse. It then posts 12 to owner.handler, or -3 on a null result
 * or a service error.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.model.User;

class ProductInfoThread extends Thread {
	final BookDetailView owner;

	ProductInfoThread(BookDetailView owner) {
		this.owner = owner;
	}

	public void run() {
		try {
			// The field is set before posting, because ProductInfoHandler reads
			// owner.productResponse and not the message.
			owner.productResponse = ServiceApi2.fetchProduct(ServiceConfig.getDeviceId(), owner.bookServerId, User.getInstance().getAccount_id());
			if (owner.productResponse != null) {
				Message msg = owner.handler.obtainMessage(12);
				owner.handler.sendMessage(msg);
			} else {
				owner.handler.sendMessage(owner.handler.obtainMessage(-3));
			}
		} catch (ServiceException exception) {
			exception.printStackTrace();
			Message msg = owner.handler.obtainMessage(-3);
			owner.handler.sendMessage(msg);
		}
	}
}
