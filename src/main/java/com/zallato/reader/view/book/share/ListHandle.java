/*
 * Passes a BookWidget owner to KeyedList; wrap is a package-level shortcut for the constructor.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.KeyedList;

public class ListHandle extends KeyedList {


	public ListHandle(Object obj) {
		super(obj);
	}

	static ListHandle wrap( BookWidget owner) {
		return new ListHandle( owner);
	}
}
