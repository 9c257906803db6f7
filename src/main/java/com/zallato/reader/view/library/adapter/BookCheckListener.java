/*
 * Keeps the adapter's selection map in step with one row's checkbox. Checking stores the book at
 * the fixed position under its server id, unchecking removes it, and then the adapter redraws.
 */
package com.zallato.reader.view.library.adapter;

import android.widget.CompoundButton;

class BookCheckListener implements CompoundButton.OnCheckedChangeListener {

	final BookAdapter adapter;
	int position;

	BookCheckListener(BookAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	// CheckBox 状态切换消息
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			adapter.selectedBooksMap.put(adapter.books.get(position)
					.getBookServerId(), adapter.books.get(position));
		} else {
			adapter.selectedBooksMap.remove(adapter.books.get(position)
					.getBookServerId());
		}

		adapter.notifyDataSetChanged();
	}
}
