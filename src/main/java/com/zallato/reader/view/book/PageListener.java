/*
 * Callbacks for when a page becomes shown or hidden.
 */
package com.zallato.reader.view.book;

interface PageListener {
    void onPageShown();

    void onPageHidden();
}
