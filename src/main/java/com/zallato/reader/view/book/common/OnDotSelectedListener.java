/*
 * Callback receiving the index of the indicator dot a user tapped.
 */
package com.zallato.reader.view.book.common;

public interface OnDotSelectedListener {

	public abstract void onSelected(int i);
	
}
