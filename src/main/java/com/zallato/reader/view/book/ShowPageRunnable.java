/*
 * Defers ReaderView.onPageSelected, for the page view captured at construction, until run is
 * called.
 */
package com.zallato.reader.view.book;

import android.view.View;

class ShowPageRunnable implements Runnable {
    final ReaderView readerView;
    private final View view;

    ShowPageRunnable(ReaderView readerView, View view) {
        this.readerView = readerView;
        this.view = view;
    }

    @Override
    public void run() {
        this.readerView.onPageSelected(this.view);
    }
}
