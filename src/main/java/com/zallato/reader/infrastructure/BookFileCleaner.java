/*
 * Removes a book's local files on a worker thread: mode 6 targets the unpacked book at <bookId>,
 * any other mode the downloaded <bookId>.zip, and mode 2 first resets TaskController. A regular
 * file is deleted directly, anything else is passed to TaskController.deleteFile, and the book's
 * .xml file is removed in every mode.
 */
package com.zallato.reader.infrastructure;

import java.io.File;

class BookFileCleaner implements Runnable {

        private final int mode;
        private final int bookId;

        BookFileCleaner(final int mode, final int bookId) {
            this.mode = mode;
            this.bookId = bookId;
        }

        public void run() {
            if (mode == 2) {
                TaskController.reset();
            }
            // Mode 6 deletes the unpacked book
            String path = null;
            if (mode == 6) {
                path = App.getBookDir() + bookId;
            // Otherwise just deleting the downloaded file    
            } else {
                path = App.getBookDir() + bookId + ".zip";
            }
            File bookDirectory = new File(path);

            if (bookDirectory.isFile()) {
                bookDirectory.delete();
            } else {
                TaskController.deleteFile(path);
            }

            // Deleting the book's .xml file
            File bookXmlFile = new File(App.getBookDir() + bookId + ".xml");
            if (bookXmlFile.exists()) {
                bookXmlFile.delete();
            }
        }

    }
