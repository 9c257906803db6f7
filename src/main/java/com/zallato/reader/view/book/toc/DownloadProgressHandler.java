/*
 * Applies download, delete and playback state to the views of one index row, choosing the change
 * by message.what. QPIndexView.enqueueTask posts 1, QPIndexView.cancelTask posts 5 and
 * FileDeleteTask posts 4 from a worker thread. All of these changes run on the thread whose looper
 * this handler was created on.
 */
package com.zallato.reader.view.book.toc;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.App;

class DownloadProgressHandler extends Handler {
	final IndexItemViewHolder holder;

	DownloadProgressHandler(IndexItemViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void handleMessage(Message message) {
		// With a null holder, every message is dropped, and so is any code outside 1 to 7.
		if (this.holder != null) {
			switch (message.what) {
			// download started
			case 1:
				this.holder.downloadButton.setEnabled(false);
				this.holder.downloadProgress
						.setVisibility(View.VISIBLE);
				break;
			// progress update: arg1 is the total, arg2 the current amount
			case 2:
				// The max must be set before the progress, because setProgress divides by the max
				// it holds at that moment. For example, arg1=200 and arg2=50 gives a 90 degree
				// sweep.
				this.holder.downloadProgress
						.setMaxValue(message.arg1);
				this.holder.downloadProgress
						.setProgress(message.arg2);
				// The progress bar's setters only store values, so the bar redraws only after
				// invalidate.
				this.holder.downloadProgress.invalidate();
				break;
			// download finished
			case 3:
				this.holder.downloadButton.setEnabled(true);
				this.holder.downloadButton.setChecked(false);
				// Once finished, the row offers delete instead of download.
				this.holder.downloadButton.setVisibility(View.GONE);
				// Resetting the sweep means the next download starts from an empty circle.
				this.holder.downloadProgress
						.setProgress(0.0F);
				this.holder.downloadProgress
						.setVisibility(View.GONE);
				this.holder.deleteButton.setVisibility(View.VISIBLE);
				break;
			// file deleted
			case 4:
				this.holder.downloadButton.setVisibility(View.VISIBLE);
				this.holder.deleteButton.setVisibility(View.GONE);
				break;
			// download cancelled
			case 5:
				this.holder.downloadButton.setEnabled(true);
				this.holder.downloadButton.setChecked(false);
				this.holder.downloadProgress
						.setProgress(0.0F);
				this.holder.downloadProgress
						.setVisibility(View.GONE);
				break;
			// download failed
			case 6:
				// The toast uses the application instance, so it does not depend on the row's view
				// context.
				Toast.makeText(App.getInstance(),
						StringIds.index_download_invalidate_text,
						Toast.LENGTH_SHORT).show();
				this.holder.downloadButton.setEnabled(true);
				this.holder.downloadButton.setChecked(false);
				// Unlike cancel, a failure also hides the delete button.
				this.holder.deleteButton.setVisibility(View.GONE);
				this.holder.downloadProgress
						.setProgress(0.0F);
				this.holder.downloadProgress
						.setVisibility(View.GONE);
				break;
			// playback stopped
			case 7:
				// Only the play toggle is unchecked; the download views are left as they are.
				this.holder.playButton.setChecked(false);
				break;
			}
		}
	}
}
