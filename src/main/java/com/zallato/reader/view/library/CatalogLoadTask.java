/*
 * Loads the store master catalog into view.catalogResponse, then posts 1 to the view's handler. It
 * posts 404 when the result is null or the service throws.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

class CatalogLoadTask implements Runnable {
	final CategoryListView view;

	CatalogLoadTask(CategoryListView view) {
		this.view = view;
	}

	public void run() {
		try {
			// The response is stored on the view before the message is posted, because the
			// handler's case 1 reads it from there.
			view.catalogResponse = ServiceApi2.fetchCatalog(
					ServiceConfig.getDeviceId(), App.getStoreMasterCatalogId(),
					false, false);
			if (view.catalogResponse != null) {
				view.handler.sendEmptyMessage(1);
			} else {
				view.handler.sendMessage(view.handler.obtainMessage(404));
			}
		} catch (ServiceException exception) {
			exception.printStackTrace();
			Message msg = view.handler.obtainMessage(404);
			view.handler.sendMessage(msg);
		}
	}
}
