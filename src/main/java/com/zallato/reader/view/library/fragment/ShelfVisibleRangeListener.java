/*
 * Keeps covers loaded for the shelf cells in view, and asks the model for more books when another
 * page is requested.
 */
package com.zallato.reader.view.library.fragment;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.util.PageChangeListener;
import com.zallato.reader.util.ProductThumbnail;

class ShelfVisibleRangeListener implements PageChangeListener {
	final LibraryShelfFragment fragment;

	ShelfVisibleRangeListener(LibraryShelfFragment libraryShelfFragment) {
		fragment = libraryShelfFragment;
	}

	@Override
	public void onPageRequested(int start, int end) {
		// Passes the count of books already held; start and end are not used.
		ModelManager.getInstance().loadMoreBooks(fragment.books.size());
		fragment.adapter.notifyDataSetChanged();

	}

	@Override
	public void onVisibleRangeChanged(int start, int end) {
		fragment.firstVisibleItem = start;
		fragment.lastVisibleItem = end;

		// Both ends are inclusive: a range of 0 to 3 checks four books, so end must be below
		// books.size().
		for (int i = start; i < end + 1; i++) {
			Book book = fragment.books.get(i);
			if (book.getCoverImage() == null
					|| book.getCoverImage().isRecycled()) {
				if (!ProductThumbnail.thumbnailExists(
						book.getDownloadState(),
						book.getBookServerId() + "")) {
					// When no thumbnail is stored, a fetch starts and is tagged with index i;
					// otherwise the stored thumbnail is loaded at once.
					fragment.loader.prefetchImage(book.getBookServerId() + "",
							"product", "thumbnail", i);
				} else {
					book.setCoverImage(ProductThumbnail
							.loadThumbnail(book.getDownloadState(), book
									.getBookServerId() + ""));
					fragment.adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
