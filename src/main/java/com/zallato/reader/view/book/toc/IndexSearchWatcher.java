/*
 * Filters the index view's outline list as the search text changes. Each edit rebuilds the
 * adapter's list from indexView.outlines, keeping only entries whose label starts with the typed
 * text. An empty text hands the full list back to the adapter.
 */
package com.zallato.reader.view.book.toc;

import android.text.Editable;
import android.text.TextWatcher;

import com.zallato.reader.view.book.model.QPIndexOutline;

import java.util.ArrayList;
import java.util.List;

class IndexSearchWatcher implements TextWatcher {
    final QPIndexVideoView indexView;

    IndexSearchWatcher(QPIndexVideoView view) {
        this.indexView = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The prefix match is case-sensitive, so typing "Ch" keeps "Chapter 2" but drops "chapter
        // 2".
        if (!"".equals(s.toString())) {
            List<QPIndexOutline> items = new ArrayList<QPIndexOutline>();
            for (int i = 0; i < indexView.outlines.size(); i++) {
                QPIndexOutline outline = indexView.outlines.get(i);
                if (outline.label.startsWith(s.toString())) {
                    items.add(outline);
                }
            }
            indexView.adapter.setOutlines(items);
        } else {
            indexView.adapter.setOutlines(indexView.outlines);
        }
        indexView.adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
