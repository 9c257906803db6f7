/*
 * Replays the last entry started from the index, using the page and overlay id the play action
 * saved; without one, only the rows refresh.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;

import com.zallato.reader.ReaderFacade;

class MediaRestoreClickListener implements android.view.View.OnClickListener {
	final QPIndexAudioView owner;

	MediaRestoreClickListener(QPIndexAudioView qpindexaudioview) {
		owner = qpindexaudioview;
	}

	public void onClick(View view) {
		if (owner.audioPath != null)
			owner.mediaPlayer = ReaderFacade.playMediaPlayer(
					owner.playPosition, owner.audioPath);
		owner.adapter.notifyDataSetChanged();
	}
}
