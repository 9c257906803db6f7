/*
 * Empties the owner's search field when tapped; for IndexSearchWatcher2, empty text means showing
 * every index entry.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;

class SearchClearClickListener implements android.view.View.OnClickListener {
	final QPIndexAudioView owner;

	SearchClearClickListener(QPIndexAudioView qpindexaudioview) {
		owner = qpindexaudioview;
	}

	public void onClick(View view) {
		owner.searchInput.setText("");
	}
}
