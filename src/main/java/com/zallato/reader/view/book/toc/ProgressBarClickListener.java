/*
 * A tap on an index row's download progress bar requests cancelling that download, forwarding the
 * row's entry and holder to the adapter's action listener.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;

import com.zallato.reader.view.book.model.QPIndexOutline;

class ProgressBarClickListener implements android.view.View.OnClickListener {
	final IndexOutlineAdapter owner;
	private final QPIndexOutline outline;
	private final IndexItemViewHolder holder;

	ProgressBarClickListener(IndexOutlineAdapter indexoutlineadapter,
			QPIndexOutline qpindexoutline, IndexItemViewHolder indexitemviewholder) {
		owner = indexoutlineadapter;
		outline = qpindexoutline;
		holder = indexitemviewholder;
	}

	public void onClick(View view) {
		owner.listener.onCancelRequested(outline, holder);
	}
}
