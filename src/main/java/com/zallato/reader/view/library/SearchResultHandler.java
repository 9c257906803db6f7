/*
 * Applies search results on the UI thread. On message 11 it appends the returned products to the
 * owner's list, starts their cover loads, and shows either the results or a no-result text built
 * from the keyword. On 404 it shows a server error toast. Every message ends by hiding the
 * progress bar and dismissing the activity's progress dialog.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.service.responses.ProductListServiceResponse;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.util.ToastHelper;

import java.util.List;

class SearchResultHandler extends Handler {
	final StoreSearchView owner;
	
	SearchResultHandler(StoreSearchView owner) {
		this.owner = owner;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 11:
			List<Product> productList = ((ProductListServiceResponse)owner.response).getProductList();
			owner.totalCount = ((ProductListServiceResponse)owner.response).getTotal();
			// A negative total is clamped to 0, so the scroll listener later treats it as nothing
			// remaining.
			owner.totalCount = owner.totalCount > 0 ? owner.totalCount : 0;
			
			if (productList != null) {
				for (Product product : productList) {
					// Results are appended rather than replaced; startSearch clears the list for a
					// new keyword, so later pages extend the same list.
					owner.products.add(product);
					owner.coverLoader.loadImageFromUrl(product.getProductID(),
									"product",
									"thumbnail");
				}
			}

			if (owner.products != null && owner.products.size() > 0) {
				owner.showResults();
			} else {
				owner.noResultLayout.setVisibility(View.VISIBLE);
				String template = owner.context.getString(StringIds.store_search_no_result_text);
				String text = String.format(template, owner.keyword);
				owner.noResultText.setText(text);
			}
			
			// On the first page, covers for at most the first 15 items are loaded directly: with 8
			// products the range is 0 to 7, with 30 it is 0 to 14, and with none last is -1 so
			// nothing loads.
			if (owner.pageNumber == 1) {//首次获取的内容可能不够屏幕，此时没有滚动事件
				if (owner.products.size() < 15) {
					owner.scrollListener.onVisibleRangeChanged(0, owner.products.size() - 1);
				} else {
					owner.scrollListener.onVisibleRangeChanged(0, 14);
				}
			}
			break;
		case 404:
			ToastHelper.showText(owner.context
					, owner.context.getResources().getString(StringIds.server_exception_text));
			break;
		}
		owner.progressBar.setVisibility(View.GONE);
		((BaseActivity)owner.context).dismissProgressDialog();
	}
}
