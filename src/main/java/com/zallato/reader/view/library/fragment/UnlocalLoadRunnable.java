/*
 * Fetches the user's cloud books for this device off the main thread and reports to the fragment's
 * handler: message 13 after the response is stored, or -3 when the service throws.
 */
package com.zallato.reader.view.library.fragment;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;

class UnlocalLoadRunnable implements Runnable {
	final LibraryUnlocalFragment fragment;

	UnlocalLoadRunnable(LibraryUnlocalFragment libraryUnlocalFragment) {
		fragment = libraryUnlocalFragment;
	}

	@Override
	public void run() {
		try {
			// The response is stored before message 13 is sent, so the handler finds it.
			fragment.response = ServiceApi2.fetchCloudBooks(
					ServiceConfig.getDeviceId(), fragment.user
							.getAccount_id());
			Message msg = fragment.handler.obtainMessage(13);
			fragment.handler.sendMessage(msg);
		} catch (ServiceException e) {
			e.printStackTrace();
			
			Message msg = fragment.handler.obtainMessage(-3);
			fragment.handler.sendMessage(msg);
		}
	}
}
