package com.zallato.reader.view.library;

import android.content.Intent;
import android.view.View;

import com.zallato.reader.ViewIds;

/**
 * Handles the shelf, category and title-bar buttons on the store home.
 */
class StoreHomeClickListener implements View.OnClickListener {
	final StoreHomeView owner;
	
	StoreHomeClickListener(StoreHomeView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.store_home_shelf_btn) {
			Intent intent = new Intent();
			intent.setClass(owner.context, LibraryActivity.class);
			owner.context.startActivity(intent);
		} else if (v.getId() == ViewIds.store_home_category_btn) {
			// With a category list, the button toggles it and reloads it each time it is shown.
			// Without one, the button asks the callback to show the categories.
			if (owner.categoryList != null) {
				if (owner.categoryList.getVisibility() == View.GONE) {
					owner.categoryButton.setFocusable(true);
					owner.categoryList.setVisibility(View.VISIBLE);
					owner.categoryList.refresh(false);
				} else {
					owner.categoryList.setVisibility(View.GONE);
				}
			} else {
				owner.callback.onShowCategories();
			}
		} else if (v.getId() == ViewIds.store_home_title_bar) {
			owner.callback.onRefresh();
		}
	}
}
