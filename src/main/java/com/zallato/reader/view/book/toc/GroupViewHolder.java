/*
 * Caches a chapter row's views, including the expand indicator, for TocAdapter to rebind; reset
 * blanks only the title and page text.
 */
package com.zallato.reader.view.book.toc;

import android.widget.ImageView;
import android.widget.TextView;

final class GroupViewHolder {
    ImageView groupIcon;
    ImageView thumb;
    TextView pageView;
    TextView titleView;
    TextView descView;
    final TocAdapter adapter;

    GroupViewHolder(TocAdapter adapter) {
        this.adapter = adapter;
    }

    public void reset() {
        titleView.setText("");
        pageView.setText("");
    }
}
