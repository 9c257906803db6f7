/*
 * Drives paging and cover loading for the search view from the scroll events it receives.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.util.PageChangeListener;

class SearchScrollListener implements PageChangeListener {
	final StoreSearchView owner;
	
	SearchScrollListener(StoreSearchView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPageRequested(int currentPage, int totalPage) {
		// Pages hold 20 items: with totalCount 45 and currentPage 3, remain is 45 - 40 = 5, so
		// another request goes out.
		int remain = owner.totalCount - (currentPage - 1) * 20;
		if (remain > 0) {//还有需要获得的数据
			// pageNumber becomes the old pageIndex plus one and pageIndex advances by 20, so 1/20
			// becomes 21/40, then 41/60.
			owner.pageNumber = owner.pageIndex + 1;
			owner.pageIndex = owner.pageIndex + 20;
			owner.progressBar.setVisibility(View.VISIBLE);
			owner.requestProducts();
		}
	}

	@Override
	public void onVisibleRangeChanged(int first, int last) {
		owner.firstVisible = first;
		owner.lastVisible = last;
		// The range includes last; covers load only for items whose bitmap is missing or recycled.
		for (int i = first; i < last + 1; i++) {
			if (owner.products.get(i).getCoverImage() == null
					|| owner.products.get(i).getCoverImage().isRecycled()) {
				owner.coverLoader.loadImage(owner.products.get(i).getThumbnail(), i);
			}
		}
	}
}
