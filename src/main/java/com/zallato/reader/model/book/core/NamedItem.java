/*
 * Base for anything stored in a KeyedList; key is the value that lookups and the index match on.
 */
package com.zallato.reader.model.book.core;

public class NamedItem {
	public String key;
}
