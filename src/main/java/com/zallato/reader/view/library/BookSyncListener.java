/*
 * Library observer that reacts only to book updates; its other callbacks do nothing.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.infrastructure.LibraryObserver;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.Book;

class BookSyncListener implements LibraryObserver {
	final BookDetailView owner;

	BookSyncListener(BookDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onBookListChanged() {
	}

	@Override
	public void onBookUpdated() {
		// Scans the whole book list for the entry whose server id equals owner.bookServerId,
		// stores it as owner.book and refreshes the button. If nothing matches, owner.book keeps
		// its previous value.
		for (final Book item : ModelManager.getInstance().getLibraryData()
				.getBookList()) {
			if (item.getBookServerId() != owner.bookServerId) {
				continue;
			}
			owner.book = item;
			owner.updateButtonState(owner.book);
			break;
		}
	}

	@Override
	public void onDownloadProgress() {
	}

	@Override
	public void onDownloadError() {
	}
}
