/*
 * Runnable that unpacks one book's archive, at the book directory path plus id plus ".zip", into a
 * folder named by the id, reporting through the handler.
 */
package com.zallato.reader.infrastructure;

import android.os.Handler;

class UnzipTask implements Runnable {
    private final int bookId;
    private final Handler handler;

    UnzipTask(final int bookId, final Handler handler) {
        this.bookId = bookId;
        this.handler = handler;
    }

    @Override
    public void run() {
        ZipUnpacker.unzip(bookId, App.getBookDir() + bookId, ".zip", handler, 0);
    }
}
