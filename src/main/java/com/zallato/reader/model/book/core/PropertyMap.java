/*
 * Indexed KeyedList, so each key maps directly to the item most recently added under it.
 */
package com.zallato.reader.model.book.core;

public class PropertyMap extends KeyedList {
	public PropertyMap(ArrayItem arrayItem) {
		super(true);
	}
}
