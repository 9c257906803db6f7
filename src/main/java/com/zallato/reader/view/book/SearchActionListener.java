package com.zallato.reader.view.book;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zallato.reader.view.book.dialog.SearchResultList;

class SearchActionListener implements TextView.OnEditorActionListener {
	final QPReaderActivity activity;

	SearchActionListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME action ids 3, 6, 2 and 0 are search, done, go and unspecified. Any other action is
		// consumed without searching.
		if ((actionId == 3) || (actionId == 6) || (actionId == 2) || (actionId == 0)) {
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
