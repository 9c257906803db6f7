/*
 * Opens the book list for a category chosen in the tab's category list, clearing the views stacked
 * after the current one first. Nothing happens while the tab has no book list listener.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.model.library.core.Category;

/**
 *  实现目录选择回调接口;
 */
class CategoryListenerImpl implements CategorySelectListener3{
	
	final StoreHomeTabView  owner;                        
	  											
	CategoryListenerImpl(StoreHomeTabView owner){
		this.owner = owner;
	}

	/** 目录列表点击后进入图书列表的显示 */
	@Override
	public void onCategorySelected(Category category) {
		if(owner.bookListListener != null) {
			owner.stackView.removeViewsAfterCurrent();
			owner.bookListListener.onCategoryClicked(category);
		}
	}
}
