/*
 * Holds a result row's two TextViews so SearchResultAdapter.getView can rebind a recycled row
 * without repeating findViewById.
 */
package com.zallato.reader.view.book.dialog;

import android.widget.TextView;

class ViewHolder
{
    public TextView pageNumView;
    public TextView contentView;
    final SearchResultAdapter adapter;

    ViewHolder(SearchResultAdapter adapter)
    {
        this.adapter = adapter;
    }
}
