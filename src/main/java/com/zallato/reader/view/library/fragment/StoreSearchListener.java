/*
 * Callbacks from a store page inside the search fragment: opening a book starts the reader with
 * its id, and finishing steps the stack view back one page and discards the page it left.
 */
package com.zallato.reader.view.library.fragment;

import android.content.Intent;

import com.zallato.reader.view.book.QPReaderActivity;
import com.zallato.reader.view.library.ResultCallback;

class StoreSearchListener implements ResultCallback {
	final StoreSearchFragment fragment;

	StoreSearchListener(StoreSearchFragment storeSearchFragment) {
		fragment = storeSearchFragment;
	}

	@Override
	public void onOpenBook(int bookId) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.putExtra("bookId", bookId);
		intent.setClass(fragment.context, QPReaderActivity.class);
		fragment.context.startActivity(intent);
	}

	@Override
	public void onDone() {
		// Shows the previous page before removing the last one.
		fragment.stackView.showPrevious();
		fragment.stackView.removeLastPage();
	}

}
