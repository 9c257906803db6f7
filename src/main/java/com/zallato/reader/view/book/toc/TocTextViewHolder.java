/*
 * Holds five text views and the NoteListAdapter it was created with; it has no behaviour of its
 * own.
 */
package com.zallato.reader.view.book.toc;

import android.widget.TextView;

class TocTextViewHolder {
    public TextView addTimeText;
    public TextView indexText;
    public TextView pageNumberText;
    public TextView selectContentText;
    public TextView contentText;
    final NoteListAdapter adapter;

    TocTextViewHolder(NoteListAdapter adapter) {
        this.adapter = adapter;
    }
}
