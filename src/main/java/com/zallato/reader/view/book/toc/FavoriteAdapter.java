/*
 * Supplies the bookmark list's rows from a list of favorites, each showing its save time and page
 * number, and reuses row views through a holder kept in the view's tag.
 */
package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.FavoriteInfo;

import java.util.ArrayList;
import java.util.List;

class FavoriteAdapter extends BaseAdapter {
	boolean alternateRows;
	Context context;
	private List<FavoriteInfo> favorites;

	final BookmarkListView owner;

	public FavoriteAdapter(BookmarkListView bookmarklistview, Context context,
			boolean flag) {
		owner = bookmarklistview;
		favorites = new ArrayList<FavoriteInfo>();
		this.context = context;
		alternateRows = flag;
	}

	public int getCount() {
		return favorites.size();
	}

	public Object getItem(int i) {
		return favorites.get(i);
	}

	public long getItemId(int i) {
		// Every row reports id 0.
		return 0L;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		FavoriteInfo bookmark = favorites.get(i);
		FavoriteViewHolder holder;

		// Inflate and look up the text views only for a new row; recycled rows reuse the holder.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					LayoutIds.bookmark_item_layout, null);
			holder = new FavoriteViewHolder(this);
			holder.title = (TextView) view.findViewById(ViewIds.bookmark_title);
			holder.pageNumber = (TextView) view
					.findViewById(ViewIds.bookmark_page_number);
			view.setTag(holder);
		} else {
			holder = (FavoriteViewHolder) view.getTag();
		}
		holder.title.setText(bookmark.getSaveTime());
		// Page 12 is shown as -12-.
		holder.pageNumber.setText((new StringBuilder("-")).append(
				bookmark.getPageNumber()).append("-").toString());
		// The background is set on every call, since a recycled view keeps its previous one; with
		// alternation, even rows use the first drawable.
		if (alternateRows) {
			if (i % 2 == 0) {
				view.setBackgroundResource(Drawables.bookmark_item_bg_1);
			} else {
				view.setBackgroundResource(Drawables.bookmark_item_bg_2);
			}
		} else {
			view.setBackgroundResource(Drawables.bookmark_item_bg_1);
		}
		return view;
	}

	public void setFavorites(List<FavoriteInfo> favorites) {
		// Replaces the list by reference; FavoriteLoadTask follows with notifyDataSetChanged.
		this.favorites = favorites;
	}
}
