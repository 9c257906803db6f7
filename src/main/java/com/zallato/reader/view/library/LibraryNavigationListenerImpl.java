/*
 * Handles results from a stacked store view. Done steps back and drops the views after the current
 * one. Opening a book starts QPReaderActivity with a view action and the id under the bookId
 * extra.
 */
package com.zallato.reader.view.library;

import android.content.Intent;

import com.zallato.reader.view.book.QPReaderActivity;

class LibraryNavigationListenerImpl  implements ResultCallback {
	
	final StoreHomeTabView  owner;                        
	  											
	LibraryNavigationListenerImpl(StoreHomeTabView owner){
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
