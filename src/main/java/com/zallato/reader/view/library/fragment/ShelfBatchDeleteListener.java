/*
 * Carries out a confirmed batch delete on the shelf: it closes the dialog, deletes every checked
 * book through the model, clears the selection, then clamps the fragment's remembered visible
 * range and replays it so covers load for the books now in view.
 */
package com.zallato.reader.view.library.fragment;

import android.app.AlertDialog;
import android.view.View;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.Book;

class ShelfBatchDeleteListener implements View.OnClickListener {
	final LibraryShelfFragment fragment;
	private final AlertDialog dialog;

	ShelfBatchDeleteListener(LibraryShelfFragment libraryShelfFragment,
			AlertDialog alert) {
		fragment = libraryShelfFragment;
		dialog = alert;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();

		int count = fragment.adapter.getCheckedBooks().size();
		for (Book book : fragment.adapter.getCheckedBooks()) {
			ModelManager.getInstance().deleteBook(book);
			fragment.adapter.unselectBook(book.getBookServerId());
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.adapter.clearSelection();
		// Example: with 5 books left and lastVisibleItem at 7, it becomes 4.
		if (fragment.books.size() <= fragment.lastVisibleItem) {
			// 最后可见位置的下标改为剩余最后一本书的下标
			fragment.lastVisibleItem = fragment.books.size() - 1;
		}
		if (fragment.firstVisibleItem <= fragment.lastVisibleItem) {
			fragment.visibleRangeListener.onVisibleRangeChanged(
					fragment.firstVisibleItem, fragment.lastVisibleItem);
		}
	}
}
