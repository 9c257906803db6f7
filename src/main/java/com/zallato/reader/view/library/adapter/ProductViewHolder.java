/*
 * Caches the cover and title widgets of one product row so recycled rows skip findViewById.
 */
package com.zallato.reader.view.library.adapter;

import android.widget.TextView;

import com.zallato.reader.widget.ReaderImageView;

/**
 * {id:,R.layout.cloud_shelf_item} Inventory(or books) view cache
 */
final class ProductViewHolder {
	ProductViewHolder(ProductAdapter adapter) {
		this.adapter = adapter;
	}

	ReaderImageView cover;
	TextView title;
	final ProductAdapter adapter;
}
