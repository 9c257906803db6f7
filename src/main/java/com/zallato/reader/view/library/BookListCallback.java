package com.zallato.reader.view.library;

import com.zallato.reader.model.library.core.Category;
import com.zallato.reader.model.library.core.Product;

/**
 * 图书或者目录列表点击事件的回调接口.
 */
public interface BookListCallback {
	
	/** 书架按钮点击 */
	void onShelfClicked();
	
	/** 目录点击 */
	void onCategoryClicked(Category category);
	
	/** 返回按钮点击 */
	void onBack();
	
	/** 图书列表点击 */
	void onProductClicked(Product product);

	/** 没有目录列表时点击目录按钮 */
	void onCategoryIdClicked(String categoryId);
}
