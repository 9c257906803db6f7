/*
 * Background job that downloads the account's highlights for the current book, stores them through
 * ModelManager and then sends message 13 to the activity's handler. The service response is kept
 * in the activity's highlightService field. A ServiceException is only logged.
 */
package com.zallato.reader.view.book;

import android.util.Log;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.model.library.core.HighlightAxeList;

import java.util.List;

class FetchHighlightsTask implements Runnable {
    final QPReaderActivity activity;

    FetchHighlightsTask(QPReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.highlightService = ServiceApi
                .getHighlights(ServiceConfig.getDeviceId(), QPReaderActivity.accountId,
                    QPReaderActivity.bookId);
            if ("0".equals(activity.highlightService.getErrorCode())) {
                List<HighlightAxeList> infoList = activity.highlightService.getHighlightList();
                // A null list skips both the sync and the message, even when the error code is
                // "0".
                if (infoList != null) {
                    ModelManager.getInstance().syncHighlights(infoList, QPReaderActivity.bookId, QPReaderActivity.accountId);
                    // Sent after syncHighlights, so a handler that reloads highlights from the
                    // model sees the new data.
                    activity.handler.sendEmptyMessage(13);
                }
            }
        } catch (ServiceException e) {
            Log.e("QPPDFReaderActivity", "Server didn't response");
        }
    }
}
