/*
 * Holds one index row's views and its outline entry, together with a DownloadProgressHandler
 * created for that holder.
 */
package com.zallato.reader.view.book.toc;

import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.reader.view.book.model.QPIndexOutline;

class IndexItemViewHolder {
	final IndexOutlineAdapter owner;
	public TextView titleText;
	public Handler handler;
	public ToggleButton playButton;
	public ToggleButton downloadButton;
	public Button deleteButton;
	public QPIndexDownloadProgressBar downloadProgress;
	public QPIndexOutline outline;

	/**
	 * Copies the view references and outline from another holder but builds a fresh handler, so
	 * the copy's handler refers to the copy rather than the source.
	 */
	public IndexItemViewHolder(IndexOutlineAdapter indexoutlineadapter,
			IndexItemViewHolder indexitemviewholder) {
		owner = indexoutlineadapter;
		handler = new DownloadProgressHandler(this);
		titleText = indexitemviewholder.titleText;
		playButton = indexitemviewholder.playButton;
		downloadButton = indexitemviewholder.downloadButton;
		deleteButton = indexitemviewholder.deleteButton;
		downloadProgress = indexitemviewholder.downloadProgress;
		outline = indexitemviewholder.outline;
	}

	/**
	 * Empty holder; IndexOutlineAdapter.getView fills its fields.
	 */
	public IndexItemViewHolder(IndexOutlineAdapter indexoutlineadapter) {
		owner = indexoutlineadapter;
		handler = new DownloadProgressHandler(this);
	}
}
