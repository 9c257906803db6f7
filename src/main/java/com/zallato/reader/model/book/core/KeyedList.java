/*
 * List of named items with an optional key index. When indexed is true, each added item also goes
 * into a HashMap under its key; otherwise lookups scan items in insertion order. Subclass
 * constructors set the owner, value, resource and document fields that tie a list to whatever
 * holds it.
 */
package com.zallato.reader.model.book.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class KeyedList {
	private ObjectBase owner;
	private Object value;
	private Resource resource;

	private boolean indexed;
	public ArrayList items;
	private HashMap index;

	private DocumentNode document;

	public KeyedList(boolean indexed) {
		this.indexed = indexed;
		this.items = new ArrayList();
		this.index = new HashMap();
	}

	public KeyedList(Object value) {
		this.setValue(value);
		this.indexed = false;
		this.items = new ArrayList();
		this.index = new HashMap();
	}

	/**
	 * With duplicate keys the two modes give different results: after adding a and then b, both
	 * keyed "x", the index returns b while the scan returns a. The scan calls equals on each
	 * item's key, so stored items need non-null keys.
	 */
	public Object findByKey(String key) {
		if (!this.indexed) {
			Iterator localIterator = this.items.iterator();
			while (localIterator.hasNext()) {
				Object localObject = localIterator.next();
				NamedItem localNamedItem = (NamedItem) localObject;
				if (localNamedItem.key.equals(key))
					return localObject;
			}
		} else
			return this.index.get(key);
		return null;
	}

	/**
	 * Returns null only for an empty list; in a non-empty list an out-of-range index throws
	 * IndexOutOfBoundsException.
	 */
	public Object itemAt(int index) {
		if (this.items.size() > 0)
			return this.items.get(index);
		return null;
	}

	public void reset() {
	}

	public void removeItems(KeyedList paramKeyedList) {
		this.items.removeAll(paramKeyedList.items);
		if (this.indexed)
			for (Iterator localIterator = paramKeyedList.items.iterator(); localIterator
					.hasNext();) {
				Object localObject = localIterator.next();
				this.index.remove(((NamedItem) localObject).key);
			}
	}

	void setDocument(DocumentNode paramDocumentNode) {
		this.document = paramDocumentNode;
	}

	void setOwner(ObjectBase paramObjectBase) {
		this.owner = paramObjectBase;
	}

	void setResource(Resource paramResource) {
		this.resource = paramResource;
	}

	void setValue(Object paramObject) {
		this.value = paramObject;
	}

	public boolean addItem(NamedItem paramNamedItem) {
		boolean bool;
		if (paramNamedItem == null) {
			bool = false;
		} else {
			this.items.add(paramNamedItem);
			if (this.indexed)
				this.index.put(paramNamedItem.key, paramNamedItem);
			bool = true;
		}
		return bool;
	}

	public boolean isEmpty() {
		return this.items.isEmpty();
	}

	public int size() {
		return this.items.size();
	}
}
