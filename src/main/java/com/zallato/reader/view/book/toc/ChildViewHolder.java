/*
 * Caches the views of one sub-chapter row so TocAdapter can rebind a recycled row; reset blanks
 * only the title and page text.
 */
package com.zallato.reader.view.book.toc;

import android.widget.ImageView;
import android.widget.TextView;

final class ChildViewHolder {
    TextView pageView;
    TextView titleView;
    TextView descView;
    ImageView thumb;
    final TocAdapter adapter;

    ChildViewHolder(TocAdapter adapter) {
        this.adapter = adapter;
    }

    public void reset() {
        titleView.setText("");
        pageView.setText("");
    }
}
