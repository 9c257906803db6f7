/*
 * Handles a finished cover download for the shelf by reloading that book's cover from the
 * thumbnail store and redrawing the grid.
 */
package com.zallato.reader.view.library.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.util.BitmapCallback;
import com.zallato.reader.util.ProductThumbnail;

class ShelfCoverCallback implements BitmapCallback {
	final LibraryShelfFragment fragment;

	ShelfCoverCallback(LibraryShelfFragment libraryShelfFragment) {
		fragment = libraryShelfFragment;
	}

	@Override
	public void onBitmapAssigned(Bitmap bitmap, ImageView imageView) {
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, int index) {
		// Results whose index is past the end of the list are dropped, such as index 5 on a 5-book
		// shelf.
		if (index < fragment.books.size()) {
			Book book = fragment.books.get(index);
			// The cover comes from the stored thumbnail, which is copied under the book's server
			// id and then read back.
			ProductThumbnail.copyThumbnail(book.getDownloadState(), "",
					book.getBookServerId() + "");
			book.setCoverImage(ProductThumbnail.loadThumbnail(
					book.getDownloadState(),
					book.getBookServerId() + ""));
			fragment.adapter.setBooks(fragment.books);
			fragment.adapter.notifyDataSetChanged();

			// force the grid to redraw its cells
			fragment.gridView.invalidateViews();
		}
	}
}
