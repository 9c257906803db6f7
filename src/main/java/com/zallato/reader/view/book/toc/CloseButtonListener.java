/*
 * On click, posts the TocView index refresh and then calls animatePanel(true) on the owner's
 * sliding panel.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final TocView owner;

    CloseButtonListener(TocView tv) {
        owner = tv;
    }

    @Override
    public void onClick(View view) {
        owner.reloadIndex();
        owner.listener.animatePanel(true);
    }
}
