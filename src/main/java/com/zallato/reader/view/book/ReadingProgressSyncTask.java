/*
 * Runnable that sends the activity's reading progress (account, product and page) with the device
 * id to the service, and logs whether the reply's error code was "0". A ServiceException is caught
 * and logged, so a failure never reaches the caller. The activity's readingProgress must be set
 * before run.
 */
package com.zallato.reader.view.book;

import android.util.Log;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.infrastructure.service.ServiceException;

/**
 * 同步阅读进度任务
 */
class ReadingProgressSyncTask implements Runnable
{
	final QPReaderActivity activity;

	ReadingProgressSyncTask(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			if ("0".equals(ServiceApi.submitReadingProgress(ServiceConfig.getDeviceId(),
					activity.readingProgress.getAccountId(),
					activity.readingProgress.getProductId(),
					activity.readingProgress.getPageNumber()).getErrorCode())) {
				Log.i("QPPDFReaderActivity", "Reading progress successful synchronization");
			} else {
				Log.i("QPPDFReaderActivity", "Reading progress faile synchronization");
			}
		} catch (ServiceException e) {
			Log.e("QPPDFReaderActivity", "Server didn't response");
		}
	}
}
