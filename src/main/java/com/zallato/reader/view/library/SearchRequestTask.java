/*
 * Runs one search request off the UI thread and reports to the search view's handler: message 11
 * when the reply's error code is "0", and 404 when the service throws.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.model.User;

class SearchRequestTask implements Runnable {
	final StoreSearchView owner;
	
	SearchRequestTask(StoreSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			// The reply is stored on the owner before any message goes out, because the handler
			// reads it from there; paging uses owner.pageNumber and pageIndex as the caller left
			// them.
			owner.response = ServiceApi2.searchProducts(ServiceConfig.getDeviceId(),
					owner.keyword, "0", owner.pageNumber, owner.pageIndex,
					User.getInstance().getAccount_id());
			
			// A null reply or an error code other than "0" sends no message at all.
			if (owner.response != null && "0".equals(owner.response.getErrorCode())) {
				Message message = owner.handler.obtainMessage(11);
				owner.handler.sendMessage(message);
			}
		} catch (ServiceException e) {
			Message message = owner.handler.obtainMessage(404);
			owner.handler.sendMessage(message);
			e.printStackTrace();
		}
	}
}
