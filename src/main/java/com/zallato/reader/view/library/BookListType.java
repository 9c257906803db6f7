package com.zallato.reader.view.library;

/**
 * ListView显示的列表的类型定义;
 */
public enum BookListType {
	
	/** 下载界面的BookList界面 */
	DOWNLOAD_BOOK_LIST,

	/** 商城首页的BookList */
	PRODUCT_BOOK_LIST,
	
	/** 点击商店Groups后Book列表 */
	STORE_GROUP_BOOK_LIST,
	
	/** 点击某个Section的More按钮后Book列表  */
	SECTION_MORE_BOOK_LIST,
	
	/** Search操作 */
	SEARCH_BOOK_LIST

}
