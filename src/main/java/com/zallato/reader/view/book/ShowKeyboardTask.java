package com.zallato.reader.view.book;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask
{
	final QPReaderActivity activity;

	ShowKeyboardTask(QPReaderActivity activity) {
		this.activity = activity;
	}

	/**
	 * Toggles the soft keyboard. Flag 0 means no show flags, and 2 is HIDE_NOT_ALWAYS.
	 */
	public void run() {
		((InputMethodManager) activity.getSystemService("input_method")).toggleSoftInput(0, 2);
	}
}
