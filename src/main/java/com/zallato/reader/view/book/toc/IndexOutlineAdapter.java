/*
 * Builds the rows of a media index list, one per QPIndexOutline entry: a title, a play toggle and,
 * for online resources, download, delete and progress controls. Each control gets its own small
 * click listener carrying the entry and row holder, and each listener forwards to the shared
 * TaskActionListener through the package-visible listener field. Whether download or delete shows
 * depends on a local file path derived from the entry, and the play toggle mirrors what
 * ReaderFacade reports as playing.
 */
package com.zallato.reader.view.book.toc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.reader.ColorRes;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.util.UserPreferences;
import com.zallato.reader.view.book.QPReaderActivity;
import com.zallato.reader.view.book.model.QPIndexOutline;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IndexOutlineAdapter extends BaseAdapter {

	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static final int KIND_3 = 3;
	public static final int KIND_4 = 4;
	public static final int KIND_5 = 5;
	public static final int KIND_6 = 6;
	public static final int KIND_7 = 7;
	private List<QPIndexOutline> outlines;
	/**
	 * Read by the click listeners through their owner reference.
	 */
	TaskActionListener listener;

	public IndexOutlineAdapter(final TaskActionListener al) {
		listener = al;
		outlines = new ArrayList<QPIndexOutline>();
	}

	/**
	 * Replaces the list by reference, so callers must then call notifyDataSetChanged; null gives a
	 * count of zero.
	 */
	public void setOutlines(List<QPIndexOutline> outlines) {
		this.outlines = outlines;
	}

	public int getCount() {
		return outlines == null ? 0 : outlines.size();
	}

	public Object getItem(int i) {
		return outlines.get(i);
	}

	public long getItemId(int i) {
		return 0L;
	}

	public View getView(int index, View view, ViewGroup viewgroup) {
		QPIndexOutline item = outlines.get(index);
		// A new row view and holder are made on every call and the view argument is never reused,
		// so no listener from an earlier row carries over.
		View tmpView = LayoutInflater.from(App.getInstance()).inflate(
				LayoutIds.index_item_layout, null);
		IndexItemViewHolder holder = new IndexItemViewHolder(this);
		holder.titleText = (TextView) tmpView
				.findViewById(ViewIds.index_media_name_text);
		holder.playButton = (ToggleButton) tmpView
				.findViewById(ViewIds.index_media_play_btn);
		holder.downloadButton = (ToggleButton) tmpView
				.findViewById(ViewIds.index_media_download_btn);
		holder.deleteButton = (Button) tmpView
				.findViewById(ViewIds.index_media_delete_btn);
		holder.downloadProgress = (QPIndexDownloadProgressBar) tmpView
				.findViewById(ViewIds.index_media_download_progress);

		holder.outline = item;

		boolean onlineVersion = item.isOnlineResource;

		holder.titleText.setText(item.label);

		holder.playButton.setOnClickListener(new PlayClickListener(this, item,
				holder));

		if (onlineVersion) {
			String path = App.getBookDir();
			// Example: overlay id a7, page 12, type audio gives
			// <bookDir><bookId>/Resources/a7_12.mp3; getBookDir must end in a separator, since the
			// id is appended directly.
			String filename = (new StringBuilder(String.valueOf(path))).append(
					QPReaderActivity.bookId).append(File.separator)
					.append("Resources").append(File.separator).toString();
			filename = (new StringBuilder(String.valueOf(filename)))
					.append(item.overlayId).append("_").toString();
			filename = (new StringBuilder(String.valueOf(filename)))
					.append(item.pageNumber).toString();
			// The type must be non-null here; only "video" maps to .mp4, and every other type maps
			// to .mp3.
			if (item.type.equals("video"))
				filename = (new StringBuilder(String.valueOf(filename)))
						.append(".mp4").toString();
			else
				filename = (new StringBuilder(String.valueOf(filename)))
						.append(".mp3").toString();

			// A downloaded file swaps the download button for delete.
			if (UserPreferences.fileExists(filename)) {
				holder.deleteButton.setVisibility(View.VISIBLE);
				holder.downloadButton.setVisibility(View.GONE);
			} else {
				holder.downloadButton.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.GONE);
			}

			holder.downloadButton.setOnClickListener(new DownloadClickListener(
					this, item, holder));
			holder.deleteButton.setOnClickListener(new DeleteClickListener(this,
					item, holder));
			holder.downloadProgress
					.setOnClickListener(new ProgressBarClickListener(this,
							item, holder));
		}

		// Checked only for the entry ReaderFacade reports as playing, matched by page number and
		// overlay id.
		holder.playButton.setChecked(false);
		if (ReaderFacade.isPlayingMedia(item.pageNumber, item.overlayId)) {
			holder.playButton.setChecked(true);
		}

		// Even rows get the first background, odd rows the second.
		if (index % 2 == 0) {
			tmpView.setBackgroundResource(ColorRes.index_item_bg_1);
		} else {
			tmpView.setBackgroundResource(ColorRes.index_item_bg_2);
		}

		return tmpView;
	}
}
