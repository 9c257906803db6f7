/*
 * Callback offering onDone and onOpenBook, which takes a book id.
 */
package com.zallato.reader.view.library;

public interface ResultCallback {
	public abstract void onDone();

	public abstract void onOpenBook(int bookId);
}
