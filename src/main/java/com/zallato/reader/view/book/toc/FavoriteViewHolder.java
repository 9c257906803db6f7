/*
 * Holds a favorite row's title and page views, kept in the row's tag.
 */
package com.zallato.reader.view.book.toc;

import android.widget.TextView;

class FavoriteViewHolder {
	public TextView pageNumber;
	public TextView title;

	final FavoriteAdapter owner;

	FavoriteViewHolder(FavoriteAdapter favoriteadapter) {
		owner = favoriteadapter;
	}
}
