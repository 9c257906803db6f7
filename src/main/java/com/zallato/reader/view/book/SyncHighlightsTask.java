/*
 * Uploads the highlights not yet uploaded for the current book and account. It loads them from
 * ModelManager into the activity's highlights field and sends them with saveHighlights. On error
 * code "0" it purges deleted highlights and marks the sent ones uploaded, then clears the list. A
 * null list skips the upload, and a ServiceException is only logged, leaving the field filled.
 */
package com.zallato.reader.view.book;

import android.util.Log;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi;
import com.zallato.reader.infrastructure.service.ServiceException;

class SyncHighlightsTask implements Runnable {
    final QPReaderActivity activity;

    SyncHighlightsTask(QPReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Replaces whatever the activity's highlights field held before.
            this.activity.highlights = ModelManager.getInstance().getUnuploadedHighlights(
                QPReaderActivity.bookId, QPReaderActivity.accountId);
            if (this.activity.highlights != null) {
                String errorCode = ServiceApi.saveHighlights(ServiceConfig.getDeviceId(),
                    QPReaderActivity.accountId, QPReaderActivity.bookId, activity.highlights)
                    .getErrorCode();
                if ("0".equals(errorCode)) {
                    // Both the purge and the marking happen only on code "0", so highlights from a
                    // failed upload stay unuploaded for the next sync.
                    ModelManager.getInstance().purgeDeletedHighlights(QPReaderActivity.bookId,
                        QPReaderActivity.accountId);
                    ModelManager.getInstance().markHighlightsUploaded(activity.highlights);
                    Log.i("QPPDFReaderActivity", "Highlight successful synchronization");
                } else {
                    Log.i("QPPDFReaderActivity", "Highlight faile synchronization");
                }
                // Cleared on any error code, after the marking has used the list.
                activity.highlights.clear();
            }
        } catch (ServiceException e) {
            Log.e("QPPDFReaderActivity", "server didn't response");
        }
    }
}
