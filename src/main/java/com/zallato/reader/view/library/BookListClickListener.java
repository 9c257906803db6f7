/*
 * Dispatches clicks on a book list's top bar and on its category, shelf and back buttons, matched
 * by view id, to the list view or to its callback.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.ViewIds;

class BookListClickListener implements View.OnClickListener{

	final BookListView  owner;                        
		  											
	BookListClickListener(BookListView owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.store_book_list_category_btn) {
			// A layout without a category panel leaves categoryList null, so the click goes to the
			// callback with the current category id instead.
			if(owner.categoryList != null) {
				if(owner.categoryList.getVisibility() == View.GONE) {
					owner.categoryList.setVisibility(View.VISIBLE);
					owner.categoryList.refresh(owner.topChart);
				}
				else
					owner.categoryList.setVisibility(View.GONE);
			}else {
				if(owner.callback != null) {
					owner.callback.onCategoryIdClicked(owner.categoryId);
				}
			}
		}
		else if(v.getId() == ViewIds.store_book_list_shelf_btn) {
			if(owner.callback != null)
			owner.callback.onShelfClicked();
		}
		else if(v.getId() == ViewIds.store_book_list_back_btn) {
			// Release runs before onBack, so the list drops its adapter and observer before the
			// stack removes it.
			owner.release();
			if(owner.callback != null) {
				owner.callback.onBack();
			}
		}
		else if(v.getId() == ViewIds.store_book_list_topbar) {
			owner.hideCategories();
		}
	}

}
