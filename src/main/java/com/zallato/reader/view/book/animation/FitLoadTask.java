/*
 * Runnable that calls the view's loadFitPage with its stored page; loadFitPageAsync queues it on
 * the view's executor.
 */
package com.zallato.reader.view.book.animation;

class FitLoadTask implements Runnable {
    private final PageContentInfo lp;
    final RegionBitmapView rv;

    FitLoadTask(RegionBitmapView rv, PageContentInfo lp) {
        this.rv = rv;
        this.lp = lp;
    }

    @Override
    public void run() {
        rv.loadFitPage(lp);
    }
}
