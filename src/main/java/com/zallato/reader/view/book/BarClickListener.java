package com.zallato.reader.view.book;

import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.infrastructure.db.ReaderDao;
import com.zallato.reader.model.library.core.FavoriteInfo;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * Listener of the reader's top bar and its buttons; dispatches by view id.
 */
class BarClickListener implements View.OnClickListener
{
	final QPReaderActivity activity;

	BarClickListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == ViewIds.backButton) {
			activity.finish();
		} else if (v.getId() == ViewIds.searchButton) {
			activity.toggleSearch();
		} else if (v.getId() == ViewIds.outlineButton) {
			// refresh opens the closed contents panel (and closes an open one).
			QPReaderActivity.tocView.refresh();
		} else if (v.getId() == ViewIds.bookmarkButton) {
			toggleBookmark();
		} else if (v.getId() == ViewIds.shareButton) {
			// Sharing needs an account: without one the login screen comes first and goes on to
			// the share screen.
			Intent intent = new Intent(activity, QPReaderActivity.accountId == -1 ? BookLoginActivity.class : ShareActivity.class);
			intent.putExtra("isLargeScreen", activity.largeScreen);
			activity.startActivity(intent);
		} else if (v.getId() == ViewIds.topBar) {
			// A touch on the bar keeps it up another 5 seconds.
			activity.uiHandler.removeCallbacks(activity.hideBarsTask);
			activity.uiHandler.postDelayed(activity.hideBarsTask, 5000);
		}
	}

	/**
	 * The toggle button has already changed its state: checked adds a bookmark for the current page
	 * (action type 1), unchecked marks it deleted (action type 2). The change is kept locally and
	 * in favorites, which SyncBookmarksTask uploads on exit; the bookmark list is reloaded.
	 */
	private void toggleBookmark() {
		if (activity.favorites == null) {
			activity.favorites = new SparseArray<FavoriteInfo>();
		}
		int page = ReaderFacade.getCurrentPage();
		FavoriteInfo info = activity.favorites.get(page);
		if (info == null) {
			info = new FavoriteInfo();
			info.setPageNumber(page);
			activity.favorites.put(page, info);
		}
		boolean added = activity.bookmarkButton.isChecked();
		info.setActionType(added ? ReaderDao.ACTION_CREATED : ReaderDao.ACTION_DELETED);
		info.setDelete(!added);
		info.setSaveTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		ModelManager.getInstance().syncBookmarks(Collections.singletonList(info), QPReaderActivity.bookId, QPReaderActivity.accountId);
		QPReaderActivity.tocView.applyQuery("bookmark");
	}
}
