/*
 * Applies the product fetch result on this handler's thread. Message 12 copies the response into a
 * new owner.product, fills the detail views, links the matching library book and labels the
 * operation button. Message -3 shows a server error toast.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;

import com.zallato.reader.StringIds;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.util.ToastHelper;

class ProductInfoHandler extends Handler {
	final BookDetailView owner;

	ProductInfoHandler(BookDetailView owner) {
		this.owner = owner;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 12:
			// A fresh Product replaces any earlier one, so the later Alipay payment and order
			// check use this response's fields.
			owner.product = new Product();
			owner.product.setTitle(owner.productResponse.getTitle());
			owner.product.setProductID(owner.productResponse.getProductID());
			owner.product.setAuthor(owner.productResponse.getAuthor());
			owner.product.setDownloadSize(owner.productResponse.getDownloadSize());
			owner.product.setDescription(owner.productResponse.getDescription());
			owner.product.setOrderInfo(owner.productResponse.getOrderInfo());
			owner.product.setPreviews(owner.productResponse.getPreview());
			owner.product.setThumbnail(owner.productResponse.getThumbnail());
			owner.product.setPrice(owner.productResponse.getPrice());
			owner.nameView.setText(owner.productResponse.getTitle());
			if (owner.productResponse.getModifiedTime() != null) {
				// Splitting on spaces and keeping element 0 shows only the text before the first
				// space, such as the date part of a date-and-time value. A null modified time
				// leaves the view unchanged.
				String times[] = owner.productResponse.getModifiedTime().split(" ");
				owner.timeView.setText(times[0]);
			}
			owner.descView.setText(owner.productResponse.getDescription());
			owner.authorView.setText(owner.productResponse.getAuthor());
			owner.sizeView.setText(owner.formatFileSize(owner.productResponse.getDownloadSize()));
			// Same scan as BookSyncListener: the first library book with a matching server id
			// becomes owner.book and sets the button.
			for (final Book item : ModelManager.getInstance().getLibraryData().getBookList()) {
				if (item.getBookServerId() != owner.bookServerId) {
					continue;
				}
				owner.book = item;
				owner.updateButtonState(owner.book);
				break;
			}
			// With no library book, a non-null price on a product that is not free turns
			// autoRefresh off. The button then shows the download label when order info is "1";
			// otherwise it shows the currency symbol followed by the price, so price "3.00" reads
			// as the symbol then "3.00". Otherwise the button shows the free label.
			if (owner.book == null) {
				if ((owner.productResponse.getPrice() != null) && (!owner.productResponse.isFree())) {
					owner.autoRefresh = false;
					if (owner.productResponse.getOrderInfo().equals("1")) {
						owner.operationButton.setText(owner.context.getResources().getString(StringIds.book_list_download));
					} else if (owner.productResponse.getOrderInfo().equals("0")) {
						owner.operationButton.setText(new StringBuilder(String.valueOf(owner.context.getResources().getString(StringIds.RMB_symbol)))
								.append(owner.productResponse.getPrice()).toString());
					} else {
						owner.operationButton.setText(new StringBuilder(String.valueOf(owner.context.getResources().getString(StringIds.RMB_symbol)))
								.append(owner.productResponse.getPrice()).toString());
					}
				} else {
					owner.operationButton.setText(owner.context.getResources().getString(StringIds.free));
				}
			} else {
				owner.updateButtonState(owner.book);
			}
			// The thumbnail is requested with tag -1, which ImageLoadCallback checks before
			// placing the result in owner.thumbnail.
			owner.imageLoader.loadImage(owner.product.getThumbnail(), -1);
			owner.showPreviews();
			break;
		case -3:
			ToastHelper.showText(owner.context, owner.context.getResources().getString(StringIds.server_exception_text));
			break;
		}
		// The dismiss sits outside the switch, so the dialog closes after success, after an error
		// and after any other code.
		BaseActivity activity = (BaseActivity) owner.context;
		activity.dismissProgressDialog();
	}
}
