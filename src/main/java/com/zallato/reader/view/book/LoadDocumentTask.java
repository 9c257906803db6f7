/*
 * Loads the book document off the main thread and then builds the reader UI on it. In the
 * background it sets metadata and decodes the content file on the activity, then returns the
 * activity's document. Back on the main thread, when no document was produced it just hides the
 * loading view. Otherwise it builds the table of contents and overlay index, takes the pages,
 * creates the alert builder and the UI at the start page, notifies any reader listener, and
 * finally hides the loading view.
 */
package com.zallato.reader.view.book;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;

class LoadDocumentTask extends AsyncTask {
    private final int startPage;
    final QPPDFReaderActivity activity;

    LoadDocumentTask(QPPDFReaderActivity activity, int startPage) {
        this.activity = activity;
        this.startPage = startPage;
    }

    /**
     * Returns the document that decodeContentFile set on the activity.
     */
    protected com.zallato.reader.model.book.core.DocumentNode loadDocument(Integer... worksBooks) {
        // Metadata is set before decoding, and both steps run on the background thread.
        this.activity.setMetadata();
        this.activity.decodeContentFile();
        return this.activity.document;
    }

    protected void onDocumentLoaded(com.zallato.reader.model.book.core.DocumentNode result) {
        // decodeContentFile leaves the document null when content.qpsd can't be read.
        if (result == null) {
            this.activity.loadingView.setVisibility(View.GONE);
            return;
        }
        this.activity.toc();
        this.activity.overlayIndex();
        this.activity.pages = this.activity.document.getChildren();
        // TouchPageView.showLastPageMessage builds its dialog from this builder, so that dialog
        // works only after a document has loaded.
        this.activity.mAlertBuilder = new AlertDialog.Builder(QPPDFReaderActivity.mContext);
        this.activity.createUI(this.startPage);
        if (this.activity.singleton.readerListener != null) {
            this.activity.singleton.readerListener.documentParsed();
        }
        // The loading view is hidden only after the UI exists.
        this.activity.loadingView.setVisibility(View.GONE);
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object... worksBooks) {
        // Called with no arguments, so the task's own params are never passed on to loadDocument.
        return loadDocument();
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object result) {
        onDocumentLoaded((com.zallato.reader.model.book.core.DocumentNode) result);
    }
}
