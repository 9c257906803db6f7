/*
 * Binds a list of Book objects to rows of the book list layout, with a cover, a shortened name, a
 * download panel, an unzip panel and an optional selection checkbox. getView picks what each panel
 * shows from the book's download state, and it reuses row widgets through a BookViewHolder kept in
 * the row's tag. The selection lives in selectedBooksMap, keyed by server id. toggleSelection,
 * unselectBook, clearSelection and BookCheckListener change it, and getCheckedBooks reads it back.
 * setBooks must be called before getItem or getView, while getCount treats a missing list as zero
 * rows.
 */
package com.zallato.reader.view.library.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.util.ProductThumbnail;
import com.zallato.reader.widget.ReaderImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * {id:,R.layout.library_booklist_adapter} Owned/downloaded book adapter
 */
@SuppressLint("UseSparseArrays")
public class BookAdapter extends BaseAdapter {
	// Provide the bookServerId - Book HashMap
	HashMap<Integer, Book> selectedBooksMap = new HashMap<Integer, Book>();

	// whether the selection checkboxes are shown
	private boolean selectionMode;
	private LayoutInflater inflater;
	/**
	 * Rebuilt by each non-empty getCheckedBooks call and handed to the caller as is, so a later
	 * clearSelection also empties the list that caller holds.
	 */
	private List<Book> selectedBooks;
	/**
	 * Package-visible so BookCheckListener can look up the book at a row position.
	 */
	List<Book> books;
	private Context context;

	public BookAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	// 返回下载进度文本描述
	private String formatProgress(String hasDownload, String totalSize,
			boolean percent) {
		// Both arguments are byte counts written as decimal strings, and each is divided twice by
		// 1024 to get megabytes. A null or empty string counts as 0, and any other non-numeric
		// text makes Float.parseFloat throw.
		float hDownload = 0.0f;
		float totalDownload = 0.0f;
		if (hasDownload != null && !hasDownload.isEmpty()) {
			hDownload = Float.parseFloat(hasDownload) / 1024 / 1024;
		}
		if (totalSize != null && !totalSize.isEmpty()) {
			totalDownload = Float.parseFloat(totalSize) / 1024 / 1024;
		}

		if (percent) {
			// For example, 524288 of 1048576 bytes gives 0.5 / 1.0 * 100 = 50, which returns "50
			// %". A zero total gives NaN (0/0), which casts to 0, or Infinity, which casts to
			// Integer.MAX_VALUE and is then capped at 100.
			int process = (int) (hDownload / totalDownload * 100);
			if (process > 100) {
				process = 100;
				// Only the capped result has no space before the percent sign; every other result
				// keeps one.
				return process + "%";
			} else {
				return process + " %";
			}

		} else {

			// One decimal place in megabytes, so the same 524288 of 1048576 bytes returns
			// "0.5/1.0" followed by the downloadUnits string.
			DecimalFormat df = new DecimalFormat("#0.0");
			String hDownloadStr = df.format(hDownload);
			String totalSizeStr = df.format(totalDownload);
			String procent = hDownloadStr
					+ "/"
					+ totalSizeStr
					+ context.getResources().getString(
							StringIds.downloadUnits);
			return procent;
		}

	}

	// return books which are select.
	public List<Book> getCheckedBooks() {
		// Check selectedBooksMap is empty or not
		if (!selectedBooksMap.isEmpty()) {
			// If is not empty, populate selectedBooks List
			selectedBooks = new ArrayList<Book>();
			// HashMap key order is unspecified, so the returned books need not follow their row
			// order.
			Set<Integer> keys = selectedBooksMap.keySet();
			Iterator<Integer> iterator = keys.iterator();
			while (iterator.hasNext()) {
				selectedBooks.add(selectedBooksMap
						.get(iterator.next().intValue()));
			}
			return selectedBooks;
		} else {
			// Returns null rather than an empty list when nothing is selected, so callers must
			// check for null.
			return null;
		}
	}

	/**
	 * Unselect a book
	 * 
	 * @param bookID
	 *            the server id of the book
	 */
	public void unselectBook(int bookID) {
		// Check selectedBooksMap is empty or not
		if (!selectedBooksMap.isEmpty()) {
			// bookID is boxed to an Integer, so this removes by key and not by index. Unlike
			// toggleSelection, it does not redraw the rows.
			selectedBooksMap.remove(bookID);
		}
	}

	public void setBooks(List<Book> list) {
		books = list;
	}

	public void setSelectionMode(boolean enable) {
		selectionMode = enable;
	}

	public void clearSelection() {
		selectedBooksMap.clear();
		if (selectedBooks != null)
			selectedBooks.clear();
	}

	public void toggleSelection(int position) {
		Book book = books.get(position);
		// Membership is keyed by server id and not by position, so the selection follows the book
		// if the list is reordered. Two books with the same id share one entry.
		if (selectedBooksMap.containsKey(book.getBookServerId())) {
			selectedBooksMap.remove(book.getBookServerId());
		} else {
			selectedBooksMap.put(book.getBookServerId(), book);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return books != null ? books.size() : 0;

	}

	@Override
	public Object getItem(int position) {

		return books.get(position);

	}

	@Override
	public long getItemId(int position) {

		// The id is just the row position, so it is not stable when the list changes.
		return position;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BookViewHolder holder;
		Book book = books.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.library_booklist_adapter,
					null);

			holder = new BookViewHolder(this);
			holder.cover = (ReaderImageView) convertView
					.findViewById(ViewIds.library_shelf_book_cover);
			holder.name = (TextView) convertView
					.findViewById(ViewIds.library_shelf_book_name);
			holder.downloadProgress = (ProgressBar) convertView
					.findViewById(ViewIds.library_shelf_download_progress);
			holder.unzipProgress = (ProgressBar) convertView
					.findViewById(ViewIds.library_shelf_unzip_progress);
			holder.tapValue = (TextView) convertView
					.findViewById(ViewIds.library_shelf_tap_value);
			holder.downloadLayout = (LinearLayout) convertView
					.findViewById(ViewIds.library_shelf_download_layout);
			holder.downloadProgressText = (TextView) convertView
					.findViewById(ViewIds.library_shelf_download_progress_text);
			holder.downloadPercentText = (TextView) convertView
					.findViewById(ViewIds.library_shelf_download_percent_text);

			holder.selectLayout = (RelativeLayout) convertView
					.findViewById(ViewIds.library_shelf_select_layout);
			holder.unzipLayout = (LinearLayout) convertView
					.findViewById(ViewIds.library_shelf_unzip_layout);
			holder.unzipValue = (TextView) convertView
					.findViewById(ViewIds.library_shelf_unzip_value);
			holder.unzipProgressText = (TextView) convertView
					.findViewById(ViewIds.library_shelf_unzip_progress_text);

			holder.checkBox = (CheckBox) convertView
					.findViewById(ViewIds.library_shelf_check);
			convertView.setTag(holder);
		} else {
			holder = (BookViewHolder) convertView.getTag();
		}
		// The cover is reset before binding so a recycled row does not keep another book's cover.
		// It is replaced further down only when this book has a live bitmap.
		holder.resetCover();
		// Reset cover to the default image
		if (holder.name != null) {

			// The name is cut with an ellipsis to fit 120 pixels as measured with the row's text
			// paint.
			holder.name.setText(TextUtils.ellipsize(book.getBookName(), holder.name.getPaint(),
					120.0f, TextUtils.TruncateAt.END));

		}
		// States 1, 2 and 3 fill the download panel the same way and differ only in the tap label.
		// Any other state hides the panel.
		switch (book.getDownloadState()) {
		// 等待下载
		case 1:
			holder.downloadLayout.setVisibility(View.VISIBLE);
			// The bar works in raw bytes, so sizes must fit in an int. An empty or null size skips
			// the setter, so a recycled row keeps the previous book's max or progress.
			if (book.getTotalSize() != null && !("").equals(book.getTotalSize()))
				holder.downloadProgress.setMax(Integer.parseInt(book
						.getTotalSize()));
			if (book.getDownloadedSize() != null && !("").equals(book.getDownloadedSize()))
				holder.downloadProgress.setProgress(Integer.parseInt(book
						.getDownloadedSize()));
			holder.downloadProgressText.setText(formatProgress(
					book.getDownloadedSize(), book.getTotalSize(), false));
			holder.downloadPercentText.setText(formatProgress(
					book.getDownloadedSize(), book.getTotalSize(), true));
			holder.tapValue.setText(StringIds.waiting_download);
			break;
		case 2:
			holder.downloadLayout.setVisibility(View.VISIBLE);
			// The background set here may be overwritten by the selection branch at the end of
			// getView, which decides the final colour for every visible panel.
			holder.downloadLayout.setBackgroundColor(0x6f000000);
			if (book.getTotalSize() != null && !("").equals(book.getTotalSize()))
				holder.downloadProgress.setMax(Integer.parseInt(book
						.getTotalSize()));
			if (book.getDownloadedSize() != null && !("").equals(book.getDownloadedSize()))
				holder.downloadProgress.setProgress(Integer.parseInt(book
						.getDownloadedSize()));
			holder.downloadProgressText.setText(formatProgress(
					book.getDownloadedSize(), book.getTotalSize(), false));
			holder.downloadPercentText.setText(formatProgress(
					book.getDownloadedSize(), book.getTotalSize(), true));
			holder.tapValue.setText(StringIds.tap_pause);
			break;
		case 3:
			holder.downloadLayout.setVisibility(View.VISIBLE);
			if (book.getTotalSize() != null && !("").equals(book.getTotalSize()))
				holder.downloadProgress.setMax(Integer.parseInt(book
						.getTotalSize()));
			if (book.getDownloadedSize() != null && !("").equals(book.getDownloadedSize()))
				holder.downloadProgress.setProgress(Integer.parseInt(book
						.getDownloadedSize()));
			holder.downloadProgressText.setText(formatProgress(
					book.getDownloadedSize(), book.getTotalSize(), false));
			holder.downloadPercentText.setText(formatProgress(
					book.getDownloadedSize(), book.getTotalSize(), true));
			holder.tapValue.setText(StringIds.tap_continue);
			break;
		default:
			holder.downloadLayout.setVisibility(View.GONE);
			break;
		}
		// 正在解压
		if (book.getDownloadState() == 5) {
			// State 5 needs both zip sizes as integer strings, because Integer.parseInt has no
			// empty check here. Half of 2048 gives the text "50 %".
			holder.unzipValue.setText(context.getResources().getString(
					StringIds.unzipping));
			holder.unzipLayout.setVisibility(View.VISIBLE);
			holder.unzipProgress
					.setMax(Integer.parseInt(book.getZipSize()));
			holder.unzipProgress.setProgress(Integer.parseInt(book
					.getHasZipSize()));
			holder.unzipProgressText.setText(formatProgress(
					book.getHasZipSize(), book.getZipSize(), true));
		}
		// 等待解压
		else if (book.getDownloadState() == 9) {
			holder.unzipLayout.setVisibility(View.VISIBLE);
			holder.unzipValue.setText(context.getResources().getString(
					StringIds.tap_unzip));

		} else if (book.getDownloadState() == 10) {
			holder.unzipLayout.setVisibility(View.GONE);
			// State 10 hides the unzip panel and only writes a message to standard output.
			System.out.println("zip文件损坏");
		}
		// 解压完成
		else if (book.getDownloadState() == 6) {

			holder.unzipLayout.setVisibility(View.GONE);
			// This runs on every bind of a state-6 row, for example on each scroll back into view,
			// and not only once per book.
			ProductThumbnail.moveThumbnail(book.getBookServerId() + "");
		}

		else {

			holder.unzipLayout.setVisibility(View.GONE);
		}

		// Show the cover image if it is loaded
		if (book.getCoverImage() != null && !book.getCoverImage().isRecycled()) {

			holder.cover.setImageBitmap(book.getCoverImage());

		}
		if (selectionMode) {
			// Set select_check visible
			holder.selectLayout.setVisibility(View.VISIBLE);
			// A new listener is set on each bind, so checkbox changes go to the book now shown at
			// this position and not the one the recycled row showed before.
			holder.checkBox.setOnCheckedChangeListener(new BookCheckListener(
					this, position));
			// Judge this item is checked or not
			if (selectedBooksMap.containsKey(book.getBookServerId())) {
				// In a selected row the semi-transparent black (0x6f000000) moves to the selection
				// layer and the download panel becomes transparent, so the two layers do not
				// stack. An unselected row gets the reverse.
				if (holder.downloadLayout.getVisibility() == View.VISIBLE) {
					holder.downloadLayout
							.setBackgroundColor(Color.TRANSPARENT);
				}
				holder.checkBox.setChecked(true);
				holder.selectLayout.setBackgroundColor(0x6f000000);
			} else {
				holder.checkBox.setChecked(false);
				holder.selectLayout.setBackgroundColor(Color.TRANSPARENT);
				if (holder.downloadLayout.getVisibility() == View.VISIBLE) {
					holder.downloadLayout.setBackgroundColor(0x6f000000);
				}
			}
		} else {
			// Hide select_check
			holder.selectLayout.setVisibility(View.GONE);
			// 设置下载状态背景色
			if (holder.downloadLayout.getVisibility() == View.VISIBLE) {
				// Without selection mode, a visible download panel always gets the
				// semi-transparent black background, whatever state set before.
				holder.downloadLayout.setBackgroundColor(0x6f000000);
			}
		}

		return convertView;
	}

}
