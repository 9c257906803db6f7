/*
 * Kinds of item; Item.create switches on each one to pick the concrete subclass.
 */
package com.zallato.reader.model.book.core;

public enum ItemType {
	QPItemArray, QPItemString, QPItemReference, QPItemDictionary
}
