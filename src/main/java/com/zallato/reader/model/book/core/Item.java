/*
 * Typed value node: create builds the subclass for an ItemType, and package code sets the item's
 * text, reference and property map.
 */
package com.zallato.reader.model.book.core;

public class Item extends NamedItem {
	/**
	 * Left null here; ItemDictionary fills it with a wrapper around itself.
	 */
	public WrapperItem properties;
	private ItemType type;
	private String text;
	private Reference reference;
	private PropertyMap map;

	Item(ItemType paramQPItemType) {
		this.setType(paramQPItemType);
	}

	/**
	 * Every ItemType constant has a case; for example, QPItemString gives a StringValue. A null
	 * argument throws NullPointerException at the switch.
	 */
	static Item create(ItemType paramQPItemType) {
		Item localObject;
		switch(paramQPItemType) {
	    case QPItemArray:
	      localObject = new ArrayItem();
	      break;
	    case QPItemString:
	      localObject = new StringValue();
	      break;
	    case QPItemReference:
	      localObject = new ReferenceItem();
	      break;
	    case QPItemDictionary:
	      localObject = new ItemDictionary();
	      break;
	    default:
	      localObject=null;
	      break;
	    }
		return localObject;
	}

	public ItemType getType() {
		return this.type;
	}

	void setReference(Reference paramReference) {
		this.reference = paramReference;
	}

	void setMap(PropertyMap paramPropertyMap) {
		this.map = paramPropertyMap;
	}

	void setText(String paramString) {
		this.text = paramString;
	}

	public String getText() {
		return this.text;
	}

	void setType(ItemType paramQPItemType) {
		this.type = paramQPItemType;
	}

	public Reference getReference() {
		return reference;
	}

	public PropertyMap getMap() {
		return map;
	}
}
