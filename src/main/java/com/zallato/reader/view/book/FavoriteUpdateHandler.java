/*
 * Handler that, on message 13, sets the activity's bookmark button to match whether the current
 * page has a live favorite entry. The entry is looked up in the activity's favorites with the page
 * number from ReaderFacade. Any other message is ignored.
 */
package com.zallato.reader.view.book;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.infrastructure.db.ReaderDao;
import com.zallato.reader.model.library.core.FavoriteInfo;

/**
 * Favorite更新Handler
 */
class FavoriteUpdateHandler extends Handler
{
	final QPReaderActivity activity;

	FavoriteUpdateHandler(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 13:
			// With no favorites at all the button is cleared without a lookup, so a page number is
			// never fetched.
			if ((activity.favorites == null) || (activity.favorites.size() == 0)) {
				activity.bookmarkButton.setChecked(false);
			} else {
				int currentPage = ReaderFacade.getCurrentPage();
				FavoriteInfo fi = (FavoriteInfo) activity.favorites.get(currentPage);
				// A missing entry, or one with action type ACTION_DELETED that is marked deleted,
				// leaves the bookmark unchecked.
				if ((fi == null) || ((fi.getActionType() == ReaderDao.ACTION_DELETED) && (fi.isDelete()))) {
					activity.bookmarkButton.setChecked(false);
				} else {
					activity.bookmarkButton.setChecked(true);
				}
				// Logs the page only when an entry exists, whether or not it counted as deleted.
				if (fi != null) {
					Log.d("test", "current update page is " + fi.getPageNumber());
				}
			}
			break;
		default:
			break;
		}
	}
}
