/*
 * Loads the favorites of the owner's book for the current account, stores them on the owner and
 * refreshes its adapter.
 */
package com.zallato.reader.view.book.toc;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.model.User;

class FavoriteLoadTask implements Runnable {
	final BookmarkListView owner;

	FavoriteLoadTask(BookmarkListView bookmarklistview) {
		owner = bookmarklistview;
	}

	public void run() {
		// -1 is passed when the user has no account id; a non-numeric id throws.
		int i = -1;
		if (User.getInstance().getAccount_id() != null)
			i = Integer.parseInt(User.getInstance().getAccount_id());
		owner.bookmarks = ModelManager.getInstance().getFavorites(
				owner.bookIndex, i);
		owner.adapter.setFavorites(owner.bookmarks);
		owner.adapter.notifyDataSetChanged();
	}
}
