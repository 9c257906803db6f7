/*
 * Main-thread handler for QPReaderActivity that offers a jump to the server's reading position and
 * reloads bookmarks and highlights from the local model. Message 10 compares the first reading
 * progress from the service with the activity's own. When they differ, it shows a dialog whose OK
 * turns to the server's page. Messages 11 to 14 move data from ModelManager into the activity's
 * favorites and highlights fields, chaining follow-up messages through the activity's handlers.
 */
package com.zallato.reader.view.book;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.ReadingProgress;

class PageJumpHandler extends Handler {
    final QPReaderActivity activity;

    PageJumpHandler(QPReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                // An empty progress list shows no dialog.
                if (this.activity.readingProgressService.getReadingProgressList().size() != 0) {
                    int pn = ((ReadingProgress) this.activity.readingProgressService.getReadingProgressList().get(0)).getPageNumber();
                    String message = String.format(this.activity.getString(StringIds.popup_page_jump), Integer.valueOf(pn));
                    // When the server page equals the local page, e.g. 12 and 12, no dialog is
                    // shown.
                    if (pn != this.activity.readingProgress.getPageNumber()) {
                        AlertDialog alertDialog = this.activity.alertBuilder.create();
                        alertDialog.setMessage(message);
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.activity.getString(StringIds.alert_cancel), new CancelJumpClickListener(this));
                        // The server page number is captured in the listener, so OK jumps to this
                        // value even if the progress changes later.
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getString(StringIds.alert_ok), new ConfirmJumpClickListener(this, pn));
                        alertDialog.show();
                        return;
                    }
                    return;
                }
                return;
            case 11:
                // Forwards to 12 through the activity's handler instead of reloading here.
                this.activity.handler.sendEmptyMessage(12);
                return;
            case 12:
                this.activity.favorites = ModelManager.getInstance().getBookmarks(
                    QPReaderActivity.bookId, QPReaderActivity.accountId);
                // The next step, 13, goes through readerHandler, not the handler used for 12.
                this.activity.readerHandler.sendEmptyMessage(13);
                return;
            case 13:
                this.activity.highlights = ModelManager.getInstance().getHighlights(
                    QPReaderActivity.bookId, QPReaderActivity.accountId);
                return;
            case 14:
                // 14 loads highlights through getUnuploadedHighlights rather than all highlights.
                this.activity.highlights = ModelManager.getInstance().getUnuploadedHighlights(
                    QPReaderActivity.bookId, QPReaderActivity.accountId);
                return;
            default:
                return;
        }
    }
}
