package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds the sliding panel over mainView, with the TocView controller beneath it.
 */
public class OutlineOverlayLayout extends RelativeLayout {
    private Context context;
    private TocView controller;
    private SlidingPanelLayout overlay;
    private int sizeValue;

    /**
     * Constructor
     *
     * @param context
     * @param mainView
     * @param bookId
     */
    public OutlineOverlayLayout(Context context, View mainView, int bookId) {
        super(context);
        this.context = context;
        // refresh, applyQuery and release need a non-null mainView here, because only then is the
        // controller created.
        if (mainView != null) {
            this.overlay = new SlidingPanelLayout(context, mainView);
            ensureController(bookId);
            addView(overlay);
            // Keeps the sliding panel above the controller view added just before it.
            overlay.bringToFront();
        }
    }

    /**
     * Synchronize items with the current state
     */
    public void refresh() {
        controller.syncWithState();
        this.invalidate();
    }

    /**
     * If not already, ensure item controller.
     *
     * @param bookId
     */
    public void ensureController(int bookId) {
        // Creates the controller only once; later calls ignore bookId.
        if (controller == null) {
            controller = new TocView(context, overlay, bookId);
            this.addView(controller);
            sizeValue = controller.getTocWidth();
            // The panel width follows the controller's own TOC width.
            overlay.setPanelWidth(sizeValue);
            overlay.bringToFront();
        }
    }

    /**
     * Pass a query to the controller.
     *
     * @param query
     */
    public void applyQuery(String query) {
        controller.onTabAction(query);
    }

    /**
     * Release the controller.
     */
    public void release() {
        controller.recycle();
    }

    public void reloadOutlines() {
        // Tolerates a missing controller, unlike refresh, applyQuery and release.
        if (controller != null) {
            controller.reloadOutlines();
        }
    }
}
