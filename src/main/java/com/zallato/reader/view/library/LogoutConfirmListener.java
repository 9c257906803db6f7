/*
 * On confirmation, pauses all downloads if any book is downloading, then finishes the
 * DialogActivity.
 */
package com.zallato.reader.view.library;

import android.content.DialogInterface;

import com.zallato.reader.infrastructure.ModelManager;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final DialogActivity activity;

	LogoutConfirmListener(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The pause is skipped when hasDownloadingBook reports no download in progress.
		if (ModelManager.getInstance().hasDownloadingBook()) {
			ModelManager.getInstance().pauseAllDownloads();
		}
		activity.finish();
	}
}
