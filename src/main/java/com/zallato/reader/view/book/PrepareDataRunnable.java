/*
 * When run, moves the current book to the front in ModelManager, using the static bookId.
 */
package com.zallato.reader.view.book;

import com.zallato.reader.infrastructure.ModelManager;

class PrepareDataRunnable implements Runnable {
    final QPReaderActivity activity;

    PrepareDataRunnable(QPReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ModelManager.getInstance().moveBookToFront(QPReaderActivity.bookId);
    }
}
