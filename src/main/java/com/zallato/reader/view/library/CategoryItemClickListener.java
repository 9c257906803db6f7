/*
 * Records the tapped category as the view's selection and tells the view's listener, when one is
 * set.
 */
package com.zallato.reader.view.library;

import android.view.View;
import android.widget.AdapterView;

import com.zallato.reader.model.library.core.Category;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	final CategoryListView view;

	CategoryItemClickListener(CategoryListView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes view.categories directly, so the adapter must show that list in the
		// same order.
		Category item = this.view.categories.get(position);
		this.view.selectedCategoryId = item.getCategoryID();
		if (this.view.listener != null) {
			this.view.listener.onCategorySelected(item);
		}
	}
}
