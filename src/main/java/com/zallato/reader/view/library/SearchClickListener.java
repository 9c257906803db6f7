/*
 * Handles the search view's two buttons: shelf notifies the search listener if one is set, and
 * cancel clears the input text without starting a search.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.ViewIds;

class SearchClickListener implements View.OnClickListener {
	final StoreSearchView owner;
	
	SearchClickListener(StoreSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.store_search_shelf_btn) {
			if (owner.listener != null) {
				owner.listener.onShelfClick();
			}
		} else if (v.getId() == ViewIds.store_search_cancel_btn) {
			owner.searchInput.setText("");
		}
	}
}
