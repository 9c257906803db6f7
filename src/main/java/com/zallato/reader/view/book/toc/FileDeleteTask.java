/*
 * Deletes the downloaded media file of one index row on whatever thread runs it. On success it
 * tells the row's handler to show the download button again.
 */
package com.zallato.reader.view.book.toc;

import android.util.Log;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.view.book.QPReaderActivity;

import java.io.File;

class FileDeleteTask implements Runnable {
	final QPIndexView owner;
	private final IndexItemViewHolder task;

	FileDeleteTask(QPIndexView owner2, IndexItemViewHolder holder) {
		this.owner = owner2;
		this.task = holder;
	}

	@Override
	public void run() {
		// The path is built from the book and the outline. For overlayId "ov1", page 12 and type
		// video, it ends in Resources/ov1_12.mp4; every type other than video gets .mp3.
		String filePath = App.getBookDir() + QPReaderActivity.bookId
				+ File.separator + "Resources" + File.separator
				+ task.outline.overlayId + "_" + task.outline.pageNumber;
		if (task.outline.type.equals("video")) {
			filePath = filePath + ".mp4";
		} else {
			filePath = filePath + ".mp3";
		}
		File file = new File(filePath);
		// Message 4 goes out only after a real delete. A missing file or a failed delete is only
		// logged, and the row stays unchanged.
		if (file.isFile()) {
			if (file.delete()) {
				task.handler.sendEmptyMessage(4);
				Log.d("test", "file delete");
			} else {
				Log.d("test", "file can't delete");
			}
		} else {
			Log.d("test", "file is not file can't delete");
		}
	}
}
