package com.zallato.reader.view.library;

import com.zallato.reader.infrastructure.LibraryObserver;

/**
 * Redraws the search results when a shelf book is added or changes state, so each row shows
 * whether the book is downloading or downloaded. Does nothing while the owner has no adapter.
 */
class SearchLibraryObserver implements LibraryObserver {
	final StoreSearchView owner;

	SearchLibraryObserver(StoreSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onBookListChanged() {
		if (owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onBookUpdated() {
		if (owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDownloadProgress() {
	}

	@Override
	public void onDownloadError() {
	}
}
