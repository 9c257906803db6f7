/*
 * Indexed KeyedList carrying an arbitrary value, so findByKey goes through the hash index.
 */
package com.zallato.reader.model.book.core;

public class ObjectCollection extends KeyedList {

	ObjectCollection(Object paramObject) {
		super(true);
		this.setValue(paramObject);
	}

	static ObjectCollection create(Object paramObject) {
		return new ObjectCollection(paramObject);
	}
}
