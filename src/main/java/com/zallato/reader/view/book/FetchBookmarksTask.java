/*
 * Background job that downloads the account's bookmarks for the current book, stores them in the
 * local model and then signals the activity's handler. It reads the static accountId and bookId
 * from QPReaderActivity and stores the service response in the activity's favoriteService field. A
 * ServiceException is only logged, so no message is sent in that case.
 */
package com.zallato.reader.view.book;

import android.util.Log;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.model.library.core.FavoriteInfo;

import java.util.List;

class FetchBookmarksTask implements Runnable {
    final QPReaderActivity activity;

    FetchBookmarksTask(QPReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            this.activity.favoriteService = ServiceApi.getFavorites(ServiceConfig.getDeviceId(),
                QPReaderActivity.accountId, QPReaderActivity.bookId);
            // Only error code "0" syncs and notifies; any other code leaves the local bookmarks as
            // they were.
            if ("0".equals(this.activity.favoriteService.getErrorCode())) {
                List<FavoriteInfo> infoList =
                    this.activity.favoriteService.getInfoList();
                ModelManager.getInstance().syncBookmarks(infoList, QPReaderActivity.bookId,
                    QPReaderActivity.accountId);
                // Sent only after syncBookmarks returns, so the stored bookmarks are in place when
                // message 11 is handled.
                this.activity.handler.sendEmptyMessage(11);
            } else if ("3028".equals(this.activity.favoriteService.getErrorCode())) {
            }
        } catch (ServiceException e) {
            Log.e("QPPDFReaderActivity", "Server didn't response");
        }
    }
}
