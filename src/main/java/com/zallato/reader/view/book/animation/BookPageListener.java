/*
 * Turns a tapped indicator dot into BookAnimationView.showPage, so the dot index is used as the
 * page index.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.view.book.common.OnDotSelectedListener;

class BookPageListener implements OnDotSelectedListener {
	final BookAnimationView owner;

	BookPageListener(BookAnimationView bookAnimationView) {
		owner = bookAnimationView;
	}

	@Override
	public void onSelected(int index) {
		owner.showPage(index);
	}
}
