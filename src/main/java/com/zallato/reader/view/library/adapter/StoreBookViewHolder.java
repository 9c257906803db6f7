/*
 * Caches the widgets of one store row. resetCover puts the default icon back so a recycled row
 * does not keep the previous product's cover.
 */
package com.zallato.reader.view.library.adapter;

import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.widget.ReaderImageView;

/**
 * {id:,R.layout.store_booklist_adapter} Book view cache
 */
final class StoreBookViewHolder {
	StoreBookViewHolder(StoreBookAdapter adapter) {
		this.adapter = adapter;
	}

	ReaderImageView cover;
	TextView name;
	TextView author;
	TextView description;
	TextView price;
	TextView size;
	final StoreBookAdapter adapter;

	public void resetCover() {
		cover.setImageResource(Drawables.default_icon);
	}
}
