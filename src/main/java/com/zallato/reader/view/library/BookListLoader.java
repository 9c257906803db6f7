/*
 * Fetches one page of products on a worker thread, choosing the service call by the owner's list
 * type. It reports back through the list view's handler: message 11 carries this loader when a
 * response arrives, and 404 is sent when there is none or a ServiceException is thrown.
 */
package com.zallato.reader.view.library;

import android.os.Message;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.ServiceApi2;
import com.zallato.reader.infrastructure.service.ServiceException;
import com.zallato.reader.infrastructure.service.responses.BaseServiceResponse;
import com.zallato.reader.model.User;

/**
 * 按列表类型读取BookList;
 */
class BookListLoader implements  Runnable{
	
	final BookListView  owner;                        
	  											
	// Read on the UI thread when the load starts: a later reload or page changes none of them.
	final int reloads;
	private final String categoryId;
	private final int page, pageSize;

	// This load's result, handed to the handler with message 11.
	BaseServiceResponse response;

	BookListLoader(BookListView owner){
		this.owner = owner;
		reloads = owner.reloads;
		categoryId = owner.categoryId;
		page = owner.page;
		pageSize = owner.pageSize;
	}
	
	@Override
	public void run() {
		try {
			//按照不同的请求类型,调用BookList列表
			switch(owner.listType){
			
			case DOWNLOAD_BOOK_LIST:
				//下载界面BookList(包含目录信息)
				response = ServiceApi2.fetchRecursiveProductList(ServiceConfig.getDeviceId(), categoryId, page, 
						pageSize, User.getInstance().getAccount_id());
				break;
				
			case PRODUCT_BOOK_LIST:
				//下载产品列表
				response = ServiceApi2.fetchProductListOrdered(ServiceConfig.getDeviceId(), categoryId, page,
						pageSize, User.getInstance().getAccount_id());
				break;
				
			case STORE_GROUP_BOOK_LIST:
				// For group and section lists categoryId must parse as an int.
				response = ServiceApi2.fetchStoreGroup(ServiceConfig.getDeviceId(), Integer.parseInt(categoryId), page,
						pageSize);
				break;
				
			case SECTION_MORE_BOOK_LIST:
				response = ServiceApi2.fetchSectionContent(ServiceConfig.getDeviceId(), Integer.parseInt(categoryId), 
						page, pageSize);
				break;
			}
			
			//初始化列表UI;
			if(response != null){
				// The loader itself is the message object, and the handler reads its response and
				// its reloads count from it.
				Message message = owner.handler.obtainMessage(11, this);
				owner.handler.sendMessage(message);
			} else {
				owner.handler.sendMessage(owner.handler.obtainMessage(404));
			}
			
		} catch (ServiceException e) {
			//ServiceException -> 服务器请求失败;
			Message message = owner.handler.obtainMessage(404);
			owner.handler.sendMessage(message);
			e.printStackTrace();
		}
	}
}
