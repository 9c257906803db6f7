/*
 * Runs on the main thread and applies a BookListLoader result to its list view. It reads products
 * and a total from the response type that matches the list type, appends them and starts their
 * image loads, then refreshes the adapter. On the first page it also requests covers for the first
 * visible rows. Message 404 shows a toast instead, and both outcomes hide the progress bar and
 * dismiss the activity's progress dialog.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.service.responses.ProductListServiceResponse;
import com.zallato.reader.infrastructure.service.responses.SectionContentResponse;
import com.zallato.reader.infrastructure.service.responses.StoreGroupResponse;
import com.zallato.reader.model.library.core.Product;
import com.zallato.reader.util.ToastHelper;

import java.util.List;

/**
 * 接受BookListLoader网络传递消息更新UI;
 */
class BookListHandler extends Handler{

	final BookListView  owner;                        
	  											
	BookListHandler(BookListView owner){
		this.owner = owner;
	}
	@Override
	public void handleMessage(Message msg) {

		// adapter is null after release, so messages that arrive after the view was released are
		// ignored, dialog dismissal included.
		if(owner.adapter != null) {
			switch(msg.what) {
			// 11 means success, with the loader holding the result. Its type must match
			// listType as chosen by the loader.
			case 11:
				BookListLoader load = (BookListLoader) msg.obj;
				// A load started before the last reload is for a list no longer shown.
				if(load.reloads != owner.reloads) {
					return;
				}
				owner.response = load.response;
				//根据不同请求类型请求响应;
				List<Product> products = null;   
				int total = 0;
				switch(owner.listType){
				case PRODUCT_BOOK_LIST:
				case DOWNLOAD_BOOK_LIST:
					products = ((ProductListServiceResponse)owner.response).getProductList();
					total = ((ProductListServiceResponse)owner.response).getTotal();
					break;
					
				case STORE_GROUP_BOOK_LIST:
					products = ((StoreGroupResponse)owner.response).getBookList();
					// Group responses carry no separate total, so the size of the returned list
					// serves as one.
					total = ((StoreGroupResponse)owner.response).getBookList().size();
					break;
					
				case SECTION_MORE_BOOK_LIST:
					products = ((SectionContentResponse)owner.response).getElementList();
					total = ((SectionContentResponse)owner.response).getTotalElementCount();
					break;
				}
				
				owner.response.getErrorCode();   //返回状态码;
				
				//totalCount === 总数,用于判断返回数大小;
				owner.totalCount = (total <= 0 ? 0 : total);
				if(products != null){
					for(Product product : products){
						owner.products.add(product);
						//从服务器下载产品封面等图片信息
						owner.imageLoader.loadImageFromUrl(product.getProductID(), "product", "thumbnail");
					}
				}
				
				if(owner.products != null && owner.products.size() > 0){
					owner.adapter.setProducts(owner.products);
					owner.adapter.notifyDataSetChanged();
				}
				
				// Only after the first page, covers are requested for rows 0 to 14, or up to the
				// last row when fewer than 15 arrived. With 0 products the range is 0 to -1 and
				// nothing loads.
				if(owner.page == 1){
					if(owner.products.size() < 15){
						owner.loadListener.onVisibleRangeChanged(0, owner.products.size()-1);
					}else{
						owner.loadListener.onVisibleRangeChanged(0, 14);
					}
				}
				break;
				
			case 404:
				//服务端异常信息;
				ToastHelper.showText(owner.context, owner.context.getResources().getString(StringIds.server_exception_text));
				break;
			}
			owner.progressBar.setVisibility(View.GONE);
			((BaseActivity)owner.context).dismissProgressDialog();
		}
	}
}
