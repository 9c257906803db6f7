/*
 * Passes a category chosen in the book list's panel to the list's callback, if there is one, then
 * hides the panel.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.model.library.core.Category;

/**
 * 目录列表点击监听实现;
 */
class CategorySelectListener implements CategorySelectListener3{
	
	final BookListView  owner;                        
	  											
	CategorySelectListener(BookListView owner){
		this.owner = owner;
	}

	@Override
	public void onCategorySelected(Category category) {
		if(owner.callback != null) {
			owner.callback.onCategoryClicked(category);
		}
		owner.hideCategories();
	}

}
