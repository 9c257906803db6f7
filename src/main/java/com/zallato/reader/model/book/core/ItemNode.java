/*
 * Item that starts with its public enabled flag set to true.
 */
package com.zallato.reader.model.book.core;

public class ItemNode extends Item {
	public boolean enabled;

	ItemNode(ItemType paramQPItemType) {
		super(paramQPItemType);
		this.enabled = true;
	}
}
