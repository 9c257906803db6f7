/*
 * Shared click handler for the tab buttons. It switches TocView to the clicked tab, forces the
 * button into the pressed state with white text, and then stops the index view's playback if that
 * view exists.
 */
package com.zallato.reader.view.book.toc;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;

class TocButtonClickListener implements View.OnClickListener {
    final TocView owner;

    TocButtonClickListener(TocView tv) {
        owner = tv;
    }

    @Override
    public void onClick(View view) {
        owner.selectTab(view);
        ((Button)view).setPressed(true);
        ((Button)view).setTextColor(Color.WHITE);
        if(owner.indexView != null) {
        	owner.indexView.stopPlayback();
        }
    }
}
