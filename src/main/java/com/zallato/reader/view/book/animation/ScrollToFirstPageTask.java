package com.zallato.reader.view.book.animation;

/**
 * Moves the looping pager to item 1, without animation.
 * */
class ScrollToFirstPageTask implements Runnable {
    final PageChangeListener owner;
    ScrollToFirstPageTask(PageChangeListener pageChangeListener) {
        owner=pageChangeListener;
    }

    public void run() {
        // Item 1 is the first real page, and item 0 is its wrap copy.
        owner.owner.pushView.setCurrentItem(1, false);
    }
}
