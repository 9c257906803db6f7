/*
 * Runs on the handler's thread to finish the cloud book load: on success it drops books already on
 * the shelf, shows the first page and queues the rest, and on failure it shows a toast.
 */
package com.zallato.reader.view.library.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.service.responses.CloudBookServiceResponse;
import com.zallato.reader.model.library.core.Book;
import com.zallato.reader.model.library.core.Product;

import java.util.List;

class UnlocalHandler extends Handler {
	final LibraryUnlocalFragment fragment;

	UnlocalHandler(LibraryUnlocalFragment libraryUnlocalFragment) {
		fragment = libraryUnlocalFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 13:
			String code = fragment.response.getErrorCode();
			// Error code 3002 shows the server error toast, then returns after cancelling the
			// loading state itself.
			if ("3002".equals(code)) {
				fragment.cancelLoading();
				Toast.makeText(fragment.context, StringIds.server_exception_text, Toast.LENGTH_LONG).show();
				return;
			}
			if ("0".equals(code)) {
				List<Product> unloacalBooks = ((CloudBookServiceResponse) fragment.response)
						.getBookList();
				List<Book> localBooks = ModelManager.getInstance()
						.getLibraryData().getBookList();
				if (unloacalBooks != null && localBooks != null) {
					// Walking backwards keeps remove(i) from shifting items not yet visited; ids
					// [7, 8, 9] with local book 8 leave [7, 9].
					for (int i = unloacalBooks.size() - 1; i >= 0; i--) {
						Product u = unloacalBooks.get(i);
						for (Book l : localBooks) {
							if ((l.getBookServerId() + "").equals(u
									.getProductID())) {
								unloacalBooks.remove(i);
								break;
							}
						}
					}

					fragment.pendingProducts = unloacalBooks;
					
					// With pageSize 20, a list of 12 is shown whole, while a list of 30 moves 20
					// into products and leaves 10 pending.
					if(unloacalBooks.size() < fragment.pageSize) {
						fragment.products = unloacalBooks;
					} else {
						for (int i = 0; i < fragment.pageSize; i++) {
							Product product = fragment.pendingProducts.remove(0);
							fragment.products.add(product);
						}
					}
				}
				
				// The reported range is the first page clamped to the list, so 12 products give 0
				// to 11.
				if (fragment.products != null) {
					if (fragment.products.size() < fragment.pageSize) {
						
						fragment.scrollCallback.onVisibleRangeChanged(0, fragment.products.size() - 1);
					} else {
						fragment.scrollCallback.onVisibleRangeChanged(0, fragment.pageSize - 1);
					}
				}

				fragment.refreshList();
			}
			break;
			
		// -3 comes from the load runnable when the service call throws.
		case -3:
			Toast.makeText(fragment.context, StringIds.server_exception_text, Toast.LENGTH_LONG).show();
			break;
		}

		
		fragment.cancelLoading();
	}
}
