/*
 * Defers ReaderView.onPageFinished, for the page view captured at construction, until run is
 * called.
 */
package com.zallato.reader.view.book;

import android.view.View;

class HidePageRunnable implements Runnable {
    final ReaderView readerView;
    private final View view;

    HidePageRunnable(ReaderView readerView, View view) {
        this.readerView = readerView;
        this.view = view;
    }

    @Override
    public void run() {
        this.readerView.onPageFinished(this.view);
    }
}
