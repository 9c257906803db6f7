/*
 * Non-indexed KeyedList owned by the ObjectBase that creates it, so key lookups scan in insertion
 * order.
 */
package com.zallato.reader.model.book.core;

public class PropertyList extends KeyedList {
	public PropertyList(ObjectBase paramObjectBase) {
		super(false);
		this.setOwner(paramObjectBase);
	}

	public static PropertyList create(ObjectBase paramObjectBase) {
		return new PropertyList(paramObjectBase);
	}
}
