/*
 * Runnable that fetches the reading progress for the activity's static account and book ids and
 * stores the reply on the activity even when it reports an error. Only an error code of "0" sends
 * message 10 to the activity's handler. Service errors are only logged.
 */
package com.zallato.reader.view.book;

import android.util.Log;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.infrastructure.service.ServiceException;

/**
 * 加载阅读进度任务
 */
class RemoteLoadTask implements Runnable
{
	final QPReaderActivity activity;

	RemoteLoadTask(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			activity.readingProgressService = ServiceApi.getReadingProgress(ServiceConfig.getDeviceId(),
					QPReaderActivity.accountId, QPReaderActivity.bookId);
			if ("0".equals(activity.readingProgressService.getErrorCode())) {
				activity.handler.sendEmptyMessage(10);
			}
		} catch (ServiceException e) {
			Log.e("QPPDFReaderActivity", "Server didn't response");
		}
	}
}
