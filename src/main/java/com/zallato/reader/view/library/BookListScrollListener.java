/*
 * Pages the book list as it scrolls, and loads covers for the rows on screen.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.util.PageChangeListener;

class BookListScrollListener implements PageChangeListener{

	final BookListView  owner;                        
	  											
	BookListScrollListener(BookListView owner){
		this.owner = owner;
	}
	
	@Override
	public void onPageRequested(int offset, int limit) {
		// Example: with totalCount 45 and offset 2, 45 - 20 = 25 > 0, so after page 1 and pageSize
		// 20 the next request uses page 21 and pageSize 40.
		if((owner.totalCount - ((offset - 1) * 20) > 0)){	//还有剩余数据时,load下一页更多数据;
			//加载下一页更多数据;
			owner.page = owner.pageSize+1;
			owner.pageSize += 20;
			owner.progressBar.setVisibility(View.VISIBLE);
			owner.loadBooks();
		}
	}

	@Override
	public void onVisibleRangeChanged(int startIndex, int endIndex) {
		owner.firstVisible = startIndex;
		owner.lastVisible = endIndex;
		for(int i = startIndex; i < endIndex + 1; i++) {
			// Only covers never loaded or already recycled are fetched, and the row index is
			// passed along with the thumbnail URL.
			if(owner.products.get(i).getCoverImage() == null || owner.products.get(i).getCoverImage().isRecycled()) {
				owner.imageLoader.loadImage(owner.products.get(i).getThumbnail(), i);
			}
		}
	}
}
