/*
 * Navigation for store search results: selecting a product pushes a detail view for it onto the
 * fragment's stack view, and the shelf action opens the library activity.
 */
package com.zallato.reader.view.library.fragment;

import android.content.Intent;

import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.view.library.BookDetailView;
import com.zallato.reader.view.library.LibraryActivity;
import com.zallato.reader.view.library.SearchListener;

class StoreSearchNavigationListener implements SearchListener {
	final StoreSearchFragment fragment;

	StoreSearchNavigationListener(StoreSearchFragment storeSearchFragment) {
		fragment = storeSearchFragment;
	}

	@Override
	public void onProductSelected(Product product) {
		// The product id string is parsed as an int, so a non-numeric id throws
		// NumberFormatException.
		BookDetailView detailView = new BookDetailView(fragment.context,
				Integer.parseInt(product.getProductID()), fragment.listener);
		fragment.stackView.addView(detailView);
		fragment.stackView.showNext();
	}

	@Override
	public void onShelfClick() {
		Intent intent = new Intent();
		intent.setClass(fragment.context, LibraryActivity.class);
		fragment.context.startActivity(intent);
	}

}
