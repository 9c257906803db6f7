/*
 * Caches the name text and select icon of one category row so recycled rows skip findViewById.
 */
package com.zallato.reader.view.library.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * {id:,R.layout.category_list_item} Category provider view cache.
 */
class CategoryViewHolder {
	CategoryViewHolder(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	TextView name;
	ImageView selectIcon;
	final CategoryAdapter adapter;
}
