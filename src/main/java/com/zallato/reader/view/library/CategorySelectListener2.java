/*
 * Forwards a category picked in the store home's category list to the home view's callback, hiding
 * the list first; with no callback the pick is dropped and the list stays visible.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.model.library.core.Category;

class CategorySelectListener2 implements CategorySelectListener3 {
	final StoreHomeView owner;
	
	CategorySelectListener2(StoreHomeView owner) {
		this.owner = owner;
	}

	@Override
	public void onCategorySelected(Category category) {
		if (owner.callback != null) {
			owner.categoryList.setVisibility(View.GONE);
			owner.callback.onCategorySelected(category);
		}
	}
}
