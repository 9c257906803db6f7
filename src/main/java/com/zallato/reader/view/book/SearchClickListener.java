/*
 * Routes clicks from the search UI by view id. Each web-search id and each wiki id opens a search
 * at its own base URL. Each delete id clears its own input, either the activity's or the pad
 * search bar's. Cancel stops a running search controller and then always dismisses the popup. Any
 * other id does nothing.
 */
package com.zallato.reader.view.book;

import android.os.AsyncTask;
import android.view.View;

import com.zallato.reader.ViewIds;

class SearchClickListener implements View.OnClickListener
{
	final QPReaderActivity activity;

	SearchClickListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if ((v.getId() == ViewIds.search_in_web) || (v.getId() == ViewIds.search_in_web_pad)) {
			activity.searchBaidu("http://www.baidu.com/baidu?word=");
		} else if ((v.getId() == ViewIds.search_in_wiki) || (v.getId() == ViewIds.search_in_wiki_pad)) {
			activity.searchBaidu("http://zh.wikipedia.org/wiki/");
		} else if (v.getId() == ViewIds.delete_search_text) {
			activity.searchInput.setText("");
		} else if (v.getId() == ViewIds.delete_search_text_pad) {
			activity.searchBar.searchInput.setText("");
		} else if (v.getId() == ViewIds.cancel_search_btn) {
			// Only a RUNNING task is cancelled; a finished or pending one is left alone, and the
			// popup still closes.
			if ((activity.searchController != null) && (activity.searchController.getStatus().equals(AsyncTask.Status.RUNNING))) {
				activity.searchController.cancel(true);
				activity.searchController.cancel();
			}
			activity.searchPopup.dismiss();
		}
	}
}
