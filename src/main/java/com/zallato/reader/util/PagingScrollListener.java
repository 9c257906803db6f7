package com.zallato.reader.util;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.LinearLayout;

/**
 * This listener detects new pages on the bottom of the listview, then do something
 * by using PageChangeListener  
 *
 */
public class PagingScrollListener implements OnScrollListener {
	private int firstVisible = 0;
	private int lastVisible = 0;
	private int lastChildTop = 0;//top point of last child
	private int page = 1;
	private LinearLayout loadingView;
	private PageChangeListener listener;
	
	public PagingScrollListener( LinearLayout loadingView, PageChangeListener listener) {
		this.loadingView = loadingView;
		this.listener = listener;
		this.reset();
	}
	
	/**
	 * After a reset, page is 1, so the next request asks for page 2.
	 */
	public void reset(){
		this.firstVisible = 0;
		this.lastVisible = 0;
		this.lastChildTop = 0;
		this.page = 1;
	}

	
	@Override
	public void onScroll( AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
	
	/**
	 * Work is done only when scrolling stops. Other scroll states are ignored.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			
			//if visible range changed , notify
			if (firstVisible != view.getFirstVisiblePosition() ) {
				this.listener.onVisibleRangeChanged(
						view.getFirstVisiblePosition(),
						view.getLastVisiblePosition());
				
				this.firstVisible = view.getFirstVisiblePosition();
			}
			
			// if in the bottom of the list-view
			if (view.getLastVisiblePosition() == view.getCount() - 1) { 

				// If there is no last child, tmp stays {0, 0} and childTop is 0.
				View lastChild = view.getChildAt(view.getChildCount() - 1);
				int[] tmp = new int[2];
				if (null != lastChild){
					lastChild.getLocationOnScreen(tmp);
				}
				int childTop = tmp[1];
				
				if (this.loadingView.getVisibility() != View.VISIBLE
						// in case of duplicated-loading
						&& view.getLastVisiblePosition() != this.lastVisible
						// if it's scrolling
						&& this.lastChildTop != childTop) {

					this.lastVisible = view.getLastVisiblePosition();
					this.lastChildTop = childTop;

					// Page numbering starts at 1, so the first request is for page 2.
					this.page++;
					this.listener.onPageRequested(this.page , view.getFirstVisiblePosition() );
					// Breaking here skips the reset below. lastVisible and lastChildTop keep this
					// request's values and block a second request at the same position and offset.
					break ;
				}
				
				if( view.getLastVisiblePosition() == this.lastVisible ){
				} 
			}
			
			// reset bottom detection state
			this.lastVisible = 0;
			this.lastChildTop = 0;
			
			break;

		default:
			break;
		}
	}
}
