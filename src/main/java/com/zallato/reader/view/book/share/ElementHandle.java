/*
 * Hands a BookWidget owner to KeyedList; wrap is a package-level shortcut for the constructor.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.KeyedList;

public class ElementHandle extends KeyedList {

	public ElementHandle(Object obj) {
		super(obj);
	}

	static ElementHandle wrap(BookWidget owner) {
		return new ElementHandle(owner);
	}
	
}
