/*
 * Seeks the owner's player only when a drag on the bar ends; changes during the drag do nothing.
 */
package com.zallato.reader.view.book.toc;

import android.widget.SeekBar;

class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final QPIndexAudioView owner;

	MediaSeekBarListener(QPIndexAudioView qpindexaudioview) {
		owner = qpindexaudioview;
	}

	public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
	}

	public void onStartTrackingTouch(SeekBar seekbar) {
	}

	public void onStopTrackingTouch(SeekBar seekbar) {
		// Progress is in milliseconds: the progress handler sets max to the duration.
		if (owner.mediaPlayer != null)
			owner.mediaPlayer.seekTo(seekbar.getProgress());
	}
}
