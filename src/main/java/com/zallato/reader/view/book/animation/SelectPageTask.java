/*
 * Posted by showPage to select a page in the cover-flow gallery with animation, on the gallery's
 * UI thread.
 */
package com.zallato.reader.view.book.animation;

class SelectPageTask implements Runnable {
    final BookAnimationView owner;
    private final int page;
    SelectPageTask(BookAnimationView bookAnimationView, int index) {
        owner = bookAnimationView;
        page = index;
    }

    public void run() {
        owner.coverFlowView.setSelection(page, true);
    }
}
