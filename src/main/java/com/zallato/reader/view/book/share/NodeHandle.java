/*
 * Wraps a BookWidget owner in a KeyedList; wrap is a package-level shortcut for the constructor.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.KeyedList;

public class NodeHandle extends KeyedList {

	public NodeHandle(Object obj) {
		super(obj);
	}
	

	static NodeHandle wrap(BookWidget owner) {
		return new NodeHandle(owner);
	}
}
