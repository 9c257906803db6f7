/*
 * Handles actions from index rows. A play request toggles the outline's media between paused and
 * shown in the video view. Download, delete and cancel requests are passed with the row's holder
 * to the index view's owner.
 */
package com.zallato.reader.view.book.toc;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.view.book.model.QPIndexOutline;

class OutlineListener implements TaskActionListener {
	final QPIndexVideoView view;

	OutlineListener(QPIndexVideoView view) {
		this.view = view;
	}

	@Override
	public void onPlayRequested(QPIndexOutline outline, IndexItemViewHolder task) {
		// With no outline, the only effect is message 7 to the row's own handler.
		if (outline != null) {
			if (ReaderFacade.isPlayingMedia(outline.pageNumber, outline.overlayId)) {
				ReaderFacade.pauseMedia(outline.pageNumber, outline.overlayId);
			} else {
				view.orientationController.showVideo(outline.pageNumber, outline.overlayId);
			}
		} else {
			task.handler.sendEmptyMessage(7);
		}
		// Runs on every play request so the rows redraw their play state.
		view.adapter.notifyDataSetChanged();
	}

	@Override
	public void onDownloadRequested(QPIndexOutline outline, IndexItemViewHolder task) {
		view.owner.enqueueTask(task);
	}

	@Override
	public void onDeleteRequested(QPIndexOutline outline, IndexItemViewHolder task) {
		view.owner.deleteResourceFile(task);
	}

	@Override
	public void onCancelRequested(QPIndexOutline outline, IndexItemViewHolder task) {
		view.owner.cancelTask(task);
	}
}
