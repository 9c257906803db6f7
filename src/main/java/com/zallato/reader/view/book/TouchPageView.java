/*
 * ReaderView for the PDF reader activity that links page events to the activity and its reader
 * listener. When a page is selected, it calls willTurnPage, blocks page turning and renders the
 * page's patch. If the page number changed, it records it, shows the page, clears hasMorePages at
 * the last page and calls didTurnPage. Finished pages drop their patch and hide, and cleared pages
 * reset. A scaling flag tracks whether the current gesture has started a pinch.
 */
package com.zallato.reader.view.book;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

class TouchPageView extends ReaderView {
    final QPPDFReaderActivity activity;
    private boolean scaling;

    TouchPageView(QPPDFReaderActivity activity, Context ctx, int type) {
        super(ctx, type);
        this.activity = activity;
    }

    @Override // com.zallato.reader.view.book.ReaderView
    protected void onPageSelected(View pageView) {
        if (this.activity.singleton != null && this.activity.singleton.readerListener != null) {
            // Page numbers given to the listener are 1-based: currentIndex 0 is page 1.
            this.activity.singleton.readerListener.willTurnPage(this.currentIndex + 1);
        }
        // Turning stays blocked until pageTurnEnabled is set again, as DocViewHandler does on
        // message 9.
        this.pageTurnEnabled = false;
        ((PageView) pageView).renderPatch();
        // Selecting the current page again returns before show and didTurnPage, e.g. currentIndex
        // 4 with currentPageNum 5.
        if (this.currentIndex + 1 == this.activity.currentPageNum) {
            Log.d("reader", "still on the same book page, return!");
            return;
        }
        this.activity.currentPageNum = this.currentIndex + 1;
        ((PageView) pageView).show();
        // Comparing the view's pageNumber with the adapter count detects the last page, e.g. page
        // 120 of 120.
        if (((PageView) pageView).pageNumber == this.adapter.getCount()) {
            this.hasMorePages = false;
        }
        if (this.activity.singleton != null && this.activity.singleton.readerListener != null) {
            this.activity.singleton.readerListener.didTurnPage(this.currentIndex + 1);
        }
    }

    @Override // com.zallato.reader.view.book.ReaderView
    protected void onPageFlipped(int index, View page) {
    }

    @Override // com.zallato.reader.view.book.ReaderView
    protected void onPageIndexChanged(int index) {
    }

    /**
     * A finished page loses its patch, so showing it again relies on renderPatch, as
     * onPageSelected calls.
     */
    @Override // com.zallato.reader.view.book.ReaderView
    protected void onPageFinished(View pageView) {
        ((PageView) pageView).clearPatch();
        ((PageView) pageView).hide();
    }

    @Override // com.zallato.reader.view.book.ReaderView
    protected void onPageCleared(View pageView) {
        ((PageView) pageView).reset();
    }

    @Override // com.zallato.reader.view.book.ReaderView
    public void showLastPageMessage() {
        // Uses mAlertBuilder, which LoadDocumentTask creates once the document has loaded.
        AlertDialog alertDialog = this.activity.mAlertBuilder.create();
        alertDialog.setMessage(getResources().getText(
            com.zallato.reader.app.ResourceIds.getStringId(QPPDFReaderActivity.mContext, "lastpage")));
        // A null listener just dismisses the dialog.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                getResources().getText(com.zallato.reader.app.ResourceIds.getStringId(QPPDFReaderActivity.mContext, "ok")),
                (DialogInterface.OnClickListener) null);
        alertDialog.show();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector d2) {
        this.scaling = true;
        return super.onScaleBegin(d2);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Each new gesture starts with scaling cleared.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            this.scaling = false;
        }
        return super.onTouchEvent(ev);
    }
}
