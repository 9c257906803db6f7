/*
 * Clears the search field on click; setText("") also fires any TextWatcher registered on that
 * field.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;

class SearchClearListener implements View.OnClickListener {
    final QPIndexVideoView view;

    SearchClearListener(QPIndexVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.searchInput.setText("");
    }
}
