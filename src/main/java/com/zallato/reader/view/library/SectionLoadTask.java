/*
 * Fetches the store home sections off the UI thread for the catalog id from App. The reply is
 * stored on the owner and its handler is signaled: 1 for a reply, and 404 for a null reply or a
 * service exception.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

class SectionLoadTask implements Runnable {
	final StoreHomeView owner;
	
	SectionLoadTask(StoreHomeView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		try {
			String storeMasterCatalogId = App.getStoreMasterCatalogId();
			// The reply must be stored before the message is sent, since SectionListHandler reads
			// owner.response when it runs.
			owner.response = ServiceApi2.fetchStoreHome(ServiceConfig.getDeviceId(), storeMasterCatalogId);
			
			// A null reply is reported like a failed request.
			if (owner.response != null) {
				owner.handler.sendEmptyMessage(1);
			} else {
				owner.handler.sendMessage(owner.handler.obtainMessage(404));
			}
		} catch (ServiceException e) {
			Message message = owner.handler.obtainMessage(404);
			owner.handler.sendMessage(message);
			e.printStackTrace();
		}
	}
}
