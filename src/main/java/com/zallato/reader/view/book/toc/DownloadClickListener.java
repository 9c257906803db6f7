/*
 * Forwards a tap on an index row's download button to the adapter's action listener, passing the
 * entry and row holder captured when the row was built.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;

import com.zallato.reader.view.book.model.QPIndexOutline;

class DownloadClickListener implements android.view.View.OnClickListener {
	final IndexOutlineAdapter owner;
	private final QPIndexOutline outline;
	private final IndexItemViewHolder holder;

	DownloadClickListener(IndexOutlineAdapter indexoutlineadapter,
			QPIndexOutline qpindexoutline, IndexItemViewHolder indexitemviewholder) {
		owner = indexoutlineadapter;
		outline = qpindexoutline;
		holder = indexitemviewholder;
	}

	public void onClick(View view) {
		owner.listener.onDownloadRequested(outline, holder);
	}
}
