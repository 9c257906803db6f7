/*
 * Routes clicks on a book detail view's buttons. The operation button starts a download, refreshes
 * the product, or opens the local book in the reader. The preview button opens the preview images,
 * and the back button releases the view and reports done to its callback. All state is read from
 * the owning BookDetailView.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.NetworkStatus;
import com.zallato.reader.util.ToastHelper;
import com.zallato.reader.view.book.QPReaderActivity;

import java.io.Serializable;

class BookDetailsClickListener implements View.OnClickListener {
	final BookDetailView owner;
	
	BookDetailsClickListener(BookDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.book_details_opertion_btn) {
			if (owner.book == null) {//如果本地无图书
				// A download is attempted when autoRefresh is on or the order info is anything
				// other than "0"; without a network connection a dialog is shown instead.
				if (owner.autoRefresh ||
						!owner.product.getOrderInfo().equals("0")) {
					if (NetworkStatus.getInstance().isNetworkConnected(owner.context)) {
						owner.checkNetworkBeforeDownload();
					} else {
						owner.showNoNetworkDialog();
					}
				} else if (owner.user.getAccount_id() == null) {
					ToastHelper.showText(owner.context
							, owner.context.getResources().getString(
									StringIds.download_price));
				} else {
					owner.refreshProduct();
				}
			} else {
				// Only download state 6 opens the reader; in any other state the click does
				// nothing.
				if (owner.book.getDownloadState() == 6) {
					Intent intent = new Intent(owner.context, QPReaderActivity.class);
					intent.setAction(Intent.ACTION_VIEW);
					intent.putExtra("bookId", owner.book.getBookServerId());
					owner.context.startActivity(intent);
				}
			}
		} else if (v.getId() == ViewIds.book_details_preview_btn) {
			Intent intent = new Intent();
			intent.setClass(owner.context, PreviewImageActivity.class);
			
			// The cast selects the Serializable overload of putExtra, so getPreviews must return a
			// Serializable object or the cast throws.
			intent.putExtra("preview", (Serializable)owner.product.getPreviews());
			owner.context.startActivity(intent);
		} else if (v.getId() == ViewIds.book_details_back_btn) {
			// The view is released before onDone, so the callback sees it already released.
			owner.release();
			owner.callback.onDone();
		}
	}
}
