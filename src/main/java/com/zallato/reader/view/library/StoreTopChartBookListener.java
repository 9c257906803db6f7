package com.zallato.reader.view.library;

import android.content.Intent;

import com.zallato.reader.view.book.QPReaderActivity;

/**
 * onDone steps the stack back. onOpenBook opens the given book id in the reader.
 */
class StoreTopChartBookListener implements ResultCallback {
	final StoreTopChartTabView owner;
	
	StoreTopChartBookListener(StoreTopChartTabView owner) {
		this.owner = owner;
	}

	@Override
	public void onDone() {
		owner.stackView.showPrevious();
		owner.stackView.removeViewsAfterCurrent();
	}

	@Override
	public void onOpenBook(int bookId) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.putExtra("bookId", bookId);
		intent.setClass(owner.context, QPReaderActivity.class);
		owner.context.startActivity(intent);
	}
}
