/*
 * Passes a category pick to the top-chart tab's book list listener if one is set; otherwise the
 * pick is ignored.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.model.library.core.Category;

class StoreTopChartCategoryListener implements CategorySelectListener3 {
	final StoreTopChartTabView owner;
	
	StoreTopChartCategoryListener(StoreTopChartTabView owner) {
		this.owner = owner;
	}

	@Override
	public void onCategorySelected(Category category) {
		if (owner.bookListListener != null) {
			owner.bookListListener.onCategoryClicked(category);
		}
	}
}
