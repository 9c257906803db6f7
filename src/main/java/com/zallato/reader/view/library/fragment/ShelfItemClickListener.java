/*
 * Acts on a tap on a shelf cell: outside edit mode it looks the book up by position and picks an
 * action from its download state, and in edit mode it toggles the cell's selection.
 */
package com.zallato.reader.view.library.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.view.book.QPReaderActivity;

class ShelfItemClickListener implements AdapterView.OnItemClickListener {
	final LibraryShelfFragment fragment;

	ShelfItemClickListener(LibraryShelfFragment libraryShelfFragment) {
		fragment = libraryShelfFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (!fragment.editMode) {
			// position indexes the model's book list directly, not fragment.books.
			Book book = ModelManager.getInstance().getLibraryData()
					.getBookList().get(position);
			int bookId = book.getBookServerId();
			int state = book.getDownloadState();

			// Any state value not matched below falls through, and the tap does nothing.
			if (state == 2) {
				// 取消下载
				ModelManager.getInstance().cancelDownload(bookId);
			} else if (state == 3
					|| state == 1) {
				// 开始下载
				fragment.resumeDownloadIfOnline(bookId);
			} else if (state == 6) {
				// 开启阅读器
				Intent intent = new Intent(fragment.getActivity(),
						QPReaderActivity.class);
				intent.setAction(Intent.ACTION_VIEW);
				// The reader gets the book's server id under the bookId extra.
				intent.putExtra("bookId", bookId);
				fragment.startActivity(intent);
			} else if (state == 10) {
				fragment.shelfListener.onDownloadError();
			} else if (state == 9) {
				// 取消提示
				ModelManager.getInstance().unzipWaitingBook(bookId);
			}
		} else {
			fragment.adapter.toggleSelection(position);
		}
	}
}
