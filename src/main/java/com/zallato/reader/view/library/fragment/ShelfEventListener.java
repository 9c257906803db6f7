/*
 * Turns library model notifications into shelf refreshes: a book update reloads the list into the
 * adapter, progress and list changes only redraw, and a download error shows a toast.
 */
package com.zallato.reader.view.library.fragment;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.LibraryObserver;
import com.zallato.reader.util.ToastHelper;

class ShelfEventListener implements LibraryObserver {
	final LibraryShelfFragment fragment;

	ShelfEventListener(LibraryShelfFragment libraryShelfFragment) {
		fragment = libraryShelfFragment;
	}

	/**
	 * 检测到数据源已经更新，进行刷新
	 * */
	@Override
	public void onBookUpdated() {
		// Only this callback rebuilds the adapter's books, using loadBookList.
		fragment.adapter.setBooks(fragment.loadBookList());
		fragment.adapter.notifyDataSetChanged();
	}

	/**
	 * 显示对应下载图书的进度条
	 * */
	@Override
	public void onDownloadProgress() {
		fragment.adapter.notifyDataSetChanged(); // update list view
	}

	@Override
	public void onBookListChanged() {
		fragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadError() {
		// The message is read through the activity, so the fragment must be attached.
		ToastHelper.showText(fragment.getActivity(), fragment
				.getActivity().getResources()
				.getString(StringIds.zip_damaged_exception));
	}
}
