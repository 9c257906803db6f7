/*
 * Recomputes a page's fit scale and fit size after a rotation and re-renders the page, on pads
 * only. It reads the container's current size into screenSize. It then chooses fit-to-page or
 * fit-to-width from the new orientation and the static ORIENTATION setting. Finally it redraws the
 * patch, refreshes, invalidates and lays out the page, then tells any reader listener.
 */
package com.zallato.reader.view.book;

import android.content.res.Configuration;
import android.graphics.Point;
import android.util.Log;

class RotateTask implements Runnable {
    final RotatingPageView page;
    private final Configuration configuration;

    RotateTask(RotatingPageView page, Configuration configuration) {
        this.page = page;
        this.configuration = configuration;
    }

    @Override
    public void run() {
        int visibleHeight = 0;
        // On devices that are not pads, run does nothing.
        if (QPPDFReaderActivity.IS_PAD) {
            int visibleWidth;
            if (this.page.container != null) {
                visibleWidth = this.page.container.getWidth();
                visibleHeight = this.page.container.getHeight();
                this.page.screenSize.x = visibleWidth;
                this.page.screenSize.y = visibleHeight;
            } else {
                // Without a container, both dimensions stay 0, so for a nonzero page size the
                // scale comes out 0 and falls back to 1.
                visibleWidth = 0;
            }
            Log.d("test", "width and height " + visibleWidth + " ----- " + visibleHeight);
            // In landscape, whether the whole page or only its width is fitted depends on
            // ORIENTATION.
            if (this.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // In landscape, ORIENTATION 0 fits the whole page by taking the smaller of the two
                // ratios; any other value fits the width only.
                if (QPPDFReaderActivity.ORIENTATION == 0) {
                    this.page.fitScale = Math.min(visibleWidth / this.page.pageSize.x,
                        visibleHeight / this.page.pageSize.y);
                } else {
                    this.page.fitScale = visibleWidth / this.page.pageSize.x;
                }
            } else if (QPPDFReaderActivity.ORIENTATION == 1) {
                this.page.fitScale = Math.min(visibleWidth / this.page.pageSize.x,
                    visibleHeight / this.page.pageSize.y);
            } else {
                this.page.fitScale = visibleWidth / this.page.pageSize.x;
            }
            // Guards against a scale of 0, e.g. from a zero-sized container, which would give a 0
            // by 0 fit size.
            if (this.page.fitScale == 0.0f) {
                this.page.fitScale = 1.0f;
            }
            // The pager measures a page at its fit size, so the size follows the new scale.
            this.page.fitSize = new Point((int) Math.ceil(this.page.pageSize.x * this.page.fitScale),
                (int) Math.ceil(this.page.pageSize.y * this.page.fitScale));
            // The patch is rendered at the new scale before the page refreshes and asks for
            // layout.
            this.page.renderPatch();
            this.page.refresh();
            this.page.invalidate();
            this.page.requestLayout();
            if (com.zallato.reader.app.ReaderState.getInstance().readerListener != null) {
                com.zallato.reader.app.ReaderState.getInstance().readerListener.willAnimateRotatePageView(
                    this.page.pageNumber, this.page);
            }
        }
    }
}
