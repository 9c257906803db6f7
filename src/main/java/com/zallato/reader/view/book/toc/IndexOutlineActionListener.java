/*
 * Routes the index row actions: download, cancel and delete go to the owner's own owner with the
 * row holder, while play starts media through ReaderFacade.
 */
package com.zallato.reader.view.book.toc;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.view.book.model.QPIndexOutline;

class IndexOutlineActionListener implements TaskActionListener {
	final QPIndexAudioView owner;

	IndexOutlineActionListener(QPIndexAudioView qpindexaudioview) {
		owner = qpindexaudioview;
	}

	public void onDownloadRequested(QPIndexOutline qpindexoutline,
			IndexItemViewHolder indexitemviewholder) {
		owner.owner.enqueueTask(indexitemviewholder);
	}

	public void onCancelRequested(QPIndexOutline qpindexoutline,
			IndexItemViewHolder indexitemviewholder) {
		owner.owner.cancelTask(indexitemviewholder);
	}

	public void onDeleteRequested(QPIndexOutline qpindexoutline,
			IndexItemViewHolder indexitemviewholder) {
		owner.owner.deleteResourceFile(indexitemviewholder);
	}

	public void onPlayRequested(QPIndexOutline qpindexoutline,
			IndexItemViewHolder indexitemviewholder) {
		// Saved so MediaRestoreClickListener can replay it; the returned player feeds the progress
		// handler and the seek bar.
		owner.playPosition = qpindexoutline.pageNumber;
		owner.audioPath = qpindexoutline.overlayId;
		owner.mediaPlayer = ReaderFacade.playMediaPlayer(
				qpindexoutline.pageNumber, qpindexoutline.overlayId);
		// Rebuilds the rows so only the playing entry's toggle is checked.
		owner.adapter.notifyDataSetChanged();
	}
}
