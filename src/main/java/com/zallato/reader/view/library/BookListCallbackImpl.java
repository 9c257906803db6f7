/*
 * Turns clicks on a store book list into navigation on the owning tab's view stack. A category
 * pushes a product list and a product pushes a detail view. Back steps to the previous view and
 * drops the views after it, and the shelf button starts LibraryActivity.
 */
package com.zallato.reader.view.library;

import android.content.Intent;

import com.zallato.reader.model.library.core.Category;
import com.zallato.reader.model.library.core.Product;

/**
 * 图书或者目录列表,单个条目点击回调;
 */
class BookListCallbackImpl implements BookListCallback{

	final StoreHomeTabView  owner;                        
	  											
	BookListCallbackImpl(StoreHomeTabView owner){
		this.owner = owner;
	}
	
	@Override
	public void onShelfClicked() {
		Intent intent = new Intent();
		intent.setClass(owner.context, LibraryActivity.class);
		owner.context.startActivity(intent);
	}

	@Override
	public void onCategoryClicked(Category category) {
		owner.addBookListView(BookListType.PRODUCT_BOOK_LIST, String.valueOf(category.getCategoryID()) 
				,category.getName());
	}

	/**
	 * The product ID must be a decimal integer string, or parseInt throws.
	 */
	@Override
	public void onProductClicked(Product product) {
		//商城列表点击,显示详细界面;
		BookDetailView bookDetailView = new BookDetailView(owner.context, Integer.parseInt(product.getProductID()), owner.homeListener);
		owner.stackView.addView(bookDetailView);
		owner.stackView.showNext();
	}

	@Override
	public void onCategoryIdClicked(String categoryId) {
	}

	@Override
	public void onBack() {
		//返回主界面;
		owner.stackView.showPrevious();
		// Stepping back first puts the view being left after the current one, so this call removes
		// it.
		owner.stackView.removeViewsAfterCurrent();
	}

}
