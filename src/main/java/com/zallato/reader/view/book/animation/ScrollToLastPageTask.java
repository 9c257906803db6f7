package com.zallato.reader.view.book.animation;

import com.zallato.reader.view.book.common.LoopBookViewPager;

/**
 * Moves the looping pager to the item before its last one, without animation.
 * */
class ScrollToLastPageTask implements Runnable {
	final PageChangeListener owner;
	ScrollToLastPageTask(PageChangeListener pageChangeListener) {
		owner=pageChangeListener;
	}

	public void run() {
		// itemCount - 2 is the last real page, and item itemCount - 1 is its wrap copy.
		owner.owner.pushView.setCurrentItem(((LoopBookViewPager)owner.owner.pushView).itemCount-2, false);
	}	
}
