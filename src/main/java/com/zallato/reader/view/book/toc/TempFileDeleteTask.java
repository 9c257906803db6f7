/*
 * Deletes the partial download of one row, using the same path rule as FileDeleteTask plus a .temp
 * suffix. QPIndexView.cancelTask runs it on its own thread after interrupting the active download.
 */
package com.zallato.reader.view.book.toc;

import com.zallato.reader.infrastructure.App;
import com.zallato.reader.view.book.QPReaderActivity;

import java.io.File;

class TempFileDeleteTask implements Runnable {
	final QPIndexView owner;
	private final IndexItemViewHolder task;

	TempFileDeleteTask(QPIndexView owner2, IndexItemViewHolder holder) {
		this.owner = owner2;
		this.task = holder;
	}

	@Override
	public void run() {
		String filePath = App.getBookDir() + QPReaderActivity.bookId
				+ File.separator + "Resources" + File.separator
				+ task.outline.overlayId + "_" + task.outline.pageNumber;
		if (task.outline.type.equals("video")) {
			// For overlayId "ov1", page 12 and type video, the path ends in
			// Resources/ov1_12.mp4.temp.
			filePath = filePath + ".mp4.temp";
		} else {
			filePath = filePath + ".mp3.temp";
		}
		File file = new File(filePath);
		// The result is ignored, and a missing file is not an error here; the row's handler gets
		// no message from this task.
		file.delete();
	}
}
