/*
 * TimerTask, so it can be scheduled on a java.util.Timer; when run, it calls toggleSoftInput on
 * the activity's input method service.
 */
package com.zallato.reader.view.book;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask
{
	final QPReaderActivity activity;

	ShowKeyboardTask(QPReaderActivity activity) {
		this.activity = activity;
	}

	/**
	 * Toggles the soft keyboard. Flag 0 means no show flags.
	 */
	public void run() {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
