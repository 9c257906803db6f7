/*
 * Handler bound to the PDF reader activity whose switch has no cases, so every message it receives
 * is ignored.
 */
package com.zallato.reader.view.book;

import android.os.Handler;
import android.os.Message;

class EmptyHandler extends Handler {
    final QPPDFReaderActivity activity;

    EmptyHandler(QPPDFReaderActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }
}
