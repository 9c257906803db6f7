/*
 * Main-thread handler for the PDF reader activity: message 1 shows the page whose index is in arg1
 * and lays out the root again, and message 9 re-enables page turning.
 */
package com.zallato.reader.view.book;

import android.os.Handler;
import android.os.Message;

class DocViewHandler extends Handler {
    final QPPDFReaderActivity activity;

    DocViewHandler(QPPDFReaderActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                int itemIndex = msg.arg1;
                this.activity.mDocView.showPage(itemIndex);
                // Lays out the root again so the newly shown page is measured and placed.
                this.activity.rootLayout.requestLayout();
                break;
            case 9:
                // TouchPageView.onPageSelected clears this flag, and this message sets it back.
                this.activity.mDocView.pageTurnEnabled = true;
                break;
        }
    }
}
