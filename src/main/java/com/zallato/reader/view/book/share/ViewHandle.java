/*
 * Gives a BookWidget owner to KeyedList; wrap is a package-level shortcut for the constructor.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.KeyedList;

public class ViewHandle extends KeyedList {


	public ViewHandle(Object obj) {
		super(obj);
	}

	static ViewHandle wrap( BookWidget owner) {
		return new ViewHandle( owner);
	}
	
}
