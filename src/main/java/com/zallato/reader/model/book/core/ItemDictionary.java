/*
 * Dictionary-typed item whose properties wrapper is built around the item itself.
 */
package com.zallato.reader.model.book.core;

public class ItemDictionary extends ItemNode {
	ItemDictionary() {
		super(ItemType.QPItemDictionary);
		this.properties = new WrapperItem(this);
	}
}
