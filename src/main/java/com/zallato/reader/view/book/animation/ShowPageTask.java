/*
 * Posted by showPage to highlight a page's indicator dot on the indicator's UI thread.
 */
package com.zallato.reader.view.book.animation;

class ShowPageTask implements Runnable {
    final BookAnimationView owner;
    private final int page;
    ShowPageTask(BookAnimationView bookAnimationView, int index) {
        owner = bookAnimationView;
        page = index;
    }

    public void run() {
        owner.pageIndicator.selectDot(page);
    }
}
