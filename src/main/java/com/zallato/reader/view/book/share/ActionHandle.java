/*
 * Gives KeyedList a BookWidget owner; wrap is a package-level shortcut for the constructor.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.KeyedList;

public class ActionHandle extends KeyedList {


	public ActionHandle(Object obj) {
		super(obj);
	}

	static ActionHandle wrap(BookWidget owner) {
		return new ActionHandle(owner);
	}

}
