/*
 * Runnable that calls the view's loadPage with its stored page; loadPageAsync queues it on the
 * view's single-thread executor.
 */
package com.zallato.reader.view.book.animation;

class PlainLoadTask implements Runnable {
    private final PageContentInfo lp;
    final RegionBitmapView rv;

    PlainLoadTask(RegionBitmapView rv, PageContentInfo lp) {
        this.rv = rv;
        this.lp = lp;
    }

    @Override
    public void run() {
        rv.loadPage(lp);
    }
}
