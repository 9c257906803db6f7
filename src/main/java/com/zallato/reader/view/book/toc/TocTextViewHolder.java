package com.zallato.reader.view.book.toc;

import android.widget.TextView;

/**
 * Row view cache tied to a NoteListAdapter. All view fields are public and start null.
 */
class TocTextViewHolder {
    public TextView extraView;
    public TextView countView;
    public TextView pageView;
    public TextView titleView;
    public TextView descView;
    final NoteListAdapter adapter;

    TocTextViewHolder(NoteListAdapter adapter) {
        this.adapter = adapter;
    }
}
