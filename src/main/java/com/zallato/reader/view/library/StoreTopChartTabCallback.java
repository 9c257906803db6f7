/*
 * Handles top-chart book list events by changing the tab's view stack. Product taps push a
 * BookDetailView, category-id taps push a CategoryListView, and back pops the top view. A category
 * tap trims the stack to its first view and reloads the book list, while the shelf button opens
 * LibraryActivity.
 */
package com.zallato.reader.view.library;

import android.content.Intent;

import com.zallato.reader.model.library.core.Category;
import com.zallato.reader.model.library.core.Product;

class StoreTopChartTabCallback implements BookListCallback {
	final StoreTopChartTabView owner;
	
	StoreTopChartTabCallback(StoreTopChartTabView owner) {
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
		// Every view above index 0 is dropped; with 3 children, index 2 goes and then index 1.
		int count = owner.stackView.getChildCount();
		if (count > 1) {
			// remove from the end so the remaining indices stay valid
			for (int i = count - 1; i >= 1; i--) {
				owner.stackView.removeViewAt(i);
			}
		}
		if (owner.bookListView != null) {
			owner.bookListView.reload(category.getCategoryID()
					, category.getName());
		}
	}

	@Override
	public void onProductClicked(Product product) {
		// Product ids must be numeric; a non-numeric id throws NumberFormatException here.
		int productId = Integer.parseInt(product.getProductID());
		BookDetailView bookDetail = new BookDetailView(owner.context
				, productId, owner.tabChangeListener);
		owner.stackView.addView(bookDetail);
		owner.stackView.showNext();
	}

	@Override
	public void onCategoryIdClicked(String categoryId) {
		CategoryListView categoryView = new CategoryListView(owner.context
				, owner.homeViewListener, categoryId);

		categoryView.setListener(owner.bookListTapListener);
		owner.stackView.addView(categoryView);
		owner.stackView.showNext();
	}

	@Override
	public void onBack() {
		owner.stackView.showPrevious();
		owner.stackView.removeViewsAfterCurrent();
	}
}
