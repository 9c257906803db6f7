/*
 * Starts a search when the keyboard's search, done, go or enter action fires, after hiding the
 * keyboard and storing the trimmed input as the keyword.
 */
package com.zallato.reader.view.library;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final StoreSearchView owner;
	
	SearchEditorActionListener(StoreSearchView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_DONE
				|| actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_NULL) {
			owner.hideKeyboard();

			owner.keyword = owner.searchInput.getText().toString().trim();
			// Blank input and a repeat of the last keyword do nothing; for example "  cat " after
			// "cat" trims to "cat" and is skipped.
			if (!owner.keyword.equals(owner.lastKeyword)
					&& !"".equals(owner.keyword)) {
				owner.lastKeyword = owner.keyword;
				owner.startSearch();
			}
		}
		// Returns true for every action, so the event is always consumed.
		return true;
	}
}
