/*
 * Uploads the activity's in-memory bookmarks for the current book and account, then clears them.
 * It copies the favorites' values into a list, sends them with saveFavorites, and on error code
 * "0" deletes the locally stored bookmarks. The in-memory favorites are cleared whatever code
 * comes back, but not when the service throws.
 */
package com.zallato.reader.view.book;

import android.util.Log;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.model.library.core.FavoriteInfo;

import java.util.ArrayList;
import java.util.List;

class SyncBookmarksTask implements Runnable {
    final QPReaderActivity activity;

    SyncBookmarksTask(QPReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            List<FavoriteInfo> infoList = new ArrayList<>();
            // Only the values are sent; the keys they are stored under are dropped.
            for (int i = 0; i < this.activity.favorites.size(); i++) {
                infoList.add((FavoriteInfo) this.activity.favorites.valueAt(i));
            }
            String errorCode = ServiceApi.saveFavorites(ServiceConfig.getDeviceId(),
                QPReaderActivity.accountId, QPReaderActivity.bookId, infoList)
                .getErrorCode();
            if ("0".equals(errorCode)) {
                // Local bookmarks are deleted only after the server accepts the upload.
                ModelManager.getInstance().deleteBookmarks(QPReaderActivity.bookId, QPReaderActivity.accountId);
                Log.i("QPPDFReaderActivity", "Bookmark successful synchronization");
            } else {
                Log.i("QPPDFReaderActivity", "Bookmark faile synchronization");
            }
            activity.favorites.clear();
            infoList.clear();
        } catch (ServiceException e) {
            Log.e("QPPDFReaderActivity", "server didn't response");
        }
    }
}
