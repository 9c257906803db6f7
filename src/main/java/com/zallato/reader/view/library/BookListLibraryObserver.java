package com.zallato.reader.view.library;

import com.zallato.reader.infrastructure.LibraryObserver;

/**
 * Redraws the store's book list when a shelf book is added or changes state, so each row shows
 * whether the book is downloading or downloaded. Does nothing after release(), which drops the
 * adapter.
 */
class BookListLibraryObserver implements LibraryObserver {
	final BookListView owner;

	BookListLibraryObserver(BookListView owner) {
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
