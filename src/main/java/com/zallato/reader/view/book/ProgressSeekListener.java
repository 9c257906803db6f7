/*
 * Drives the page slider. The labels follow the thumb while dragging, the hide-bars timer pauses
 * during a drag and restarts for five seconds afterwards, and releasing the thumb turns the page.
 * Progress is zero-based and pages are one-based, so progress 4 turns to page 5, and nothing
 * happens when page 5 is already current.
 */
package com.zallato.reader.view.book;

import android.view.View;
import android.widget.SeekBar;

import com.zallato.reader.ReaderFacade;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
	final ReaderPageListener owner;

	ProgressSeekListener(ReaderPageListener owner) {
		this.owner = owner;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		this.owner.readerActivity.updatePageLabels(progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
		this.owner.readerActivity.uiHandler
				.removeCallbacks(this.owner.readerActivity.hideBarsTask);
		this.owner.readerActivity.pageNumberText
				.setVisibility(View.VISIBLE);
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
		this.owner.readerActivity.uiHandler
				.postDelayed(this.owner.readerActivity.hideBarsTask,
						5000L);
		this.owner.readerActivity.pageNumberText
				.setVisibility(View.INVISIBLE);

		if (seekBar.getProgress() != ReaderFacade.getCurrentPage() - 1)
			ReaderFacade.turnPage(seekBar.getProgress() + 1);
	}
}
