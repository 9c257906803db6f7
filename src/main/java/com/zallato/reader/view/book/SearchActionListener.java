package com.zallato.reader.view.book;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zallato.reader.view.book.dialog.SearchResultList;

class SearchActionListener implements TextView.OnEditorActionListener {
	final QPReaderActivity activity;

	SearchActionListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Any other action is consumed without searching.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED)) {
			activity.hideKeyboard();
			activity.searchQuery = activity.searchInput.getText().toString().trim();
			// A blank query, or a repeat of the last one, is ignored but still consumed.
			if ((activity.searchQuery.equals(activity.searchQueryOnWeb)) || ("".equals(activity.searchQuery))) {
				return true;
			}
			// searchQueryOnWeb, the last query sent, is updated even with no search session, so the
			// same query is skipped until the text changes.
			activity.searchQueryOnWeb = activity.searchQuery;
			if (activity.searchSession != null) {
				activity.searchResultPanel = new SearchResultList(activity, activity.searchQuery);
				activity.attachSearchController();
				activity.searchController.execute(new String[] { activity.searchQuery, "true" });
			}
		}
		return true;
	}
}
