/*
 * Loads the reader's state in two phases. The background phase loads reading progress and
 * coordinate files. Then, on the UI thread, it creates the dialog builder and loads metadata, the
 * optional searcher, highlights, the reader setup with the given Bundle and favorites, in that
 * order. The empty string result carries no data.
 */
package com.zallato.reader.view.book;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;

import com.zallato.reader.view.book.dialog.BookSearcher;

class ReaderLoadTask extends AsyncTask {
	final QPReaderActivity activity;
	private final Bundle args;

	ReaderLoadTask(QPReaderActivity activity, Bundle bundle) {
		this.activity = activity;
		this.args = bundle;
	}

	protected String loadInBackground(Integer[] params) {
		this.activity.loadReadingProgress(false);

		this.activity.loadCoordFiles();

		return "";
	}

	protected void finishLoading(String result) {
		this.activity.alertBuilder = new AlertDialog.Builder(this.activity);
		this.activity.loadMetaData();

		if (QPReaderActivity.textSearchEnabled)
			this.activity.searchSession = new BookSearcher(
					this.activity, QPReaderActivity.bookId);
		this.activity.loadHighlights();
		this.activity.setupReader(this.args);
		this.activity.loadFavorites();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadInBackground((Integer[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		finishLoading((String) result);
	}

}
