/*
 * Caches the widgets of one book row so a recycled row skips findViewById. resetCover puts the
 * default icon back, and getView calls it before each bind so a book without a loaded bitmap never
 * shows the cover of the row's previous book.
 */
package com.zallato.reader.view.library.adapter;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.widget.ReaderImageView;

/**
 * {id:,R.layout.library_booklist_adapter} Book view cache
 */
final class BookViewHolder {
	BookViewHolder(BookAdapter adapter) {
		this.adapter = adapter;
	}

	ReaderImageView cover;
    TextView name;
    ProgressBar downloadProgress;
    ProgressBar unzipProgress;
    TextView tapValue;
    LinearLayout downloadLayout;
    TextView downloadProgressText;
    TextView downloadPercentText;
    RelativeLayout selectLayout;
    LinearLayout unzipLayout;
    TextView unzipValue;
    TextView unzipProgressText;
    CheckBox checkBox;
    final BookAdapter adapter;

	public void resetCover() {
		cover.setImageResource(Drawables.default_icon);
	}
}
