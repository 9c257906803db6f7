package com.zallato.reader.view.book.animation;

class ScrollToPageTask implements Runnable {
	final BookAnimationView owner;
	private final int page;

	ScrollToPageTask(BookAnimationView bookAnimationView, int index) {
		owner = bookAnimationView;
		page = index;
	}

	/**
	 * Circular pager items are shifted by one, so page 2 is item 3 and page 0 goes to item
	 * pages.size() + 1.
	 */
	public void run() {
		if (owner.settings.circularEnabled) {
			if (page == 0) {
				owner.pushView.setCurrentItem(owner.pages.size() + 1);
			} else {
				owner.pushView.setCurrentItem(page + 1);
			}
		} else {
			owner.pushView.setCurrentItem(page);
		}
	}
}
