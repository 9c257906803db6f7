/*
 * Hides the owning book list's category panel on any click it receives.
 */
package com.zallato.reader.view.library;

import android.view.View;

class CategoryHideClickListener implements View.OnClickListener{
	
	final BookListView owner;

	CategoryHideClickListener(BookListView bookListView){
		this.owner = bookListView;
	}
	@Override
	public void onClick(View v) {
		owner.hideCategories();
	}
}
