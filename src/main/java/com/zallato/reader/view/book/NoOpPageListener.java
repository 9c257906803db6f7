/*
 * A PageListener whose shown and hidden callbacks do nothing; it only keeps a reference to its
 * page.
 */
package com.zallato.reader.view.book;

class NoOpPageListener implements PageListener {
    final RotatingPageView page;

    NoOpPageListener(RotatingPageView page) {
        this.page = page;
    }

    @Override
    public void onPageShown() {
    }

    @Override
    public void onPageHidden() {
    }
}
