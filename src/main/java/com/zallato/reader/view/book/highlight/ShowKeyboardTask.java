/*
 * Timer task that toggles the soft keyboard through InputMethodManager. Because it is a toggle, it
 * hides the keyboard if it is already showing.
 */
package com.zallato.reader.view.book.highlight;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {

	final HighlightMenu owner;

	ShowKeyboardTask(HighlightMenu owner) {
		this.owner = owner;
	}
	
	@Override
	public void run(){
		((InputMethodManager)owner.context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,    
				InputMethodManager.HIDE_NOT_ALWAYS);	
	}
}
