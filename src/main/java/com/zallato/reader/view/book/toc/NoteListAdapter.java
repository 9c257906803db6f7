/*
 * Feeds a ListView with highlight notes, binding each HighlightAxeList to a row that shows time,
 * page, the highlighted text in its colour, and the note. When showIndex is on, rows also get a
 * 1-based number and alternating backgrounds. setItems only swaps the list, so the caller must
 * trigger a refresh.
 */
package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.HighlightAxeList;
import com.zallato.reader.view.book.highlight.HighlightColors;

import java.util.ArrayList;
import java.util.List;

class NoteListAdapter extends BaseAdapter {
	/**
	 * setItems may replace this list with null. getCount then reports 0, so getView is not asked
	 * for rows.
	 */
	private List<HighlightAxeList> items = new ArrayList<HighlightAxeList>();
	Context context;
	boolean showIndex;

	public NoteListAdapter(Context context, boolean showIndex) {
		this.context = context;
		this.showIndex = showIndex;
	}

	/**
	 * The given list is kept as the adapter's data, not copied, so changes the caller makes to it
	 * show up on the next refresh.
	 */
	public void setItems(List<HighlightAxeList> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		if (this.items != null) {
			return this.items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no items, convertView is handed back untouched, which may be null.
		if (this.items != null && this.items.size() > 0) {
			HighlightAxeList na = this.items.get(position);
			TocTextViewHolder holder = null;
			// A new row is inflated once and its TextViews are cached in a holder tag. Recycled
			// rows reuse that tag instead of calling findViewById again.
			if (convertView == null) {
				convertView = LayoutInflater.from(this.context).inflate(
                        LayoutIds.note_item_layout, null);
			      holder = new TocTextViewHolder(this);
			      holder.addTimeText = ((TextView) convertView
						.findViewById(ViewIds.note_add_time));
			      holder.pageNumberText = ((TextView) convertView
						.findViewById(ViewIds.note_page_number));
			      holder.selectContentText = ((TextView) convertView
						.findViewById(ViewIds.note_select_content));
			      holder.contentText = ((TextView) convertView
						.findViewById(ViewIds.note_content));
				// The index TextView is looked up only in numbered mode, so indexText is null
				// otherwise.
				if (this.showIndex) {
					holder.indexText = ((TextView) convertView
							.findViewById(ViewIds.note_index));
				}
				convertView.setTag(holder);
			} else {
				holder = (TocTextViewHolder) convertView.getTag();
			}
			holder.addTimeText.setText(na.getModifyDate());
			// Page 12 shows as "-12-".
			holder.pageNumberText.setText("-" + na.getPageNumber() + "-");
			holder.selectContentText.setText(na.getContentText());
			String hcolor = na.getColor();
			// A colour with no comma falls back to a fixed ARGB pink. A comma-separated value is
			// mapped through HighlightColors to a hex string that Color.parseColor accepts.
			if (hcolor == null || !hcolor.contains(",")) {
				hcolor = "#FFFF9FCD";
			}else{
				hcolor = HighlightColors.getHex(HighlightColors.indexOfRgb(na.getColor()));
			}
			holder.selectContentText.setBackgroundColor(Color.parseColor(hcolor));
			holder.contentText.setText(na.getNote());
			if (this.showIndex) {
				holder.indexText.setText((position + 1) + "");
				// Even positions get bg_1 and odd positions get bg_2, so row 0 shows "1" on bg_1.
				if (position % 2 == 0) {
					convertView.setBackgroundResource(Drawables.bookmark_item_bg_1);
				}else{
					convertView.setBackgroundResource(Drawables.bookmark_item_bg_2);
				}
			}else{
				convertView.setBackgroundResource(Drawables.bookmark_item_bg_1);
			}
		}
		return convertView;
	}
}
