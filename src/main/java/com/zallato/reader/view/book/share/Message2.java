/*
 * Builds messages whose action comes from the name property. fromElement converts each property of
 * an item into a key and a string value. fromMap picks the action and copies every entry, and
 * keyOf maps a PropertyKey to its property name.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.ValueItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class Message2 {
	
	/**
	 * Listed in PropertyKey ordinal order; keyOf indexes this list by ordinal, so
	 * QPPropertySender, ordinal 2, maps to "sender".
	 */
	static String[] propertyNames = {
			"name", "page", "sender", "overlay", "resource", "animation" };

	static List propertyList = null;
	public String action;
	public HashMap properties;

	private Message2() {
		super();
	}

	/**
	 * Only this constructor creates the properties map; the no-argument constructor leaves it
	 * null.
	 */
	private Message2(String value) {
		properties = new HashMap();
		action = value;
	}

	
	public static final String pageTarget = "__navigate-to-page__";
	final String overlayTarget = "__navigate-to-overlay__";
	
	/**
	 * Build message object from Elements
	 * 
	 * */
	static Message2 fromElement(com.zallato.reader.model.book.core.Item item) {
		Message2 result = null;

		HashMap dict = new HashMap();
		Object key = null;
		Object value = null;
		int i = 0;

		while (i < item.properties.size()) {
			ValueItem vi = (ValueItem) item.properties
					.itemAt(i);

			value = null;
			
			// Strings keep their text, and page, overlay and resource references become the
			// referenced id. A property of any other type is still stored, with a null value.
			if(vi.valueItem.getType() == com.zallato.reader.model.book.core.ItemType.QPItemString) {
				
				value = vi.valueItem.getText();
				
			} else if (vi.valueItem.getType() == com.zallato.reader.model.book.core.ItemType.QPItemReference) {
				if (vi.valueItem.getReference().type == com.zallato.reader.model.book.core.ReferenceType.QPReferencePage) {
					value = vi.valueItem.getReference().info.getId();
				}				
				else if (vi.valueItem.getReference().type == com.zallato.reader.model.book.core.ReferenceType.QPReferenceOverlay) {
					value = vi.valueItem.getReference().info.getId();
				}				
				else if (vi.valueItem.getReference().type == com.zallato.reader.model.book.core.ReferenceType.QPReferenceResource) {
					value = vi.valueItem.getReference().info.getId();
				}
			} 

			key = vi.key;

			dict.put(key, value);

			i++;
		}

		result = Message2.fromMap(dict);

		return result;
	}

	static Message2 fromMap(HashMap dict) {
		Message2 result = null;
		// The action is the value stored under "name", or null when that key is missing; the
		// "name" entry also stays in properties.
		result = Message2.ofAction((String) dict.get(keyOf(PropertyKey.QPPropertyName)));
		result.properties.putAll(dict);
		return result;
	}

	static Message2 ofAction(String value) {
		Message2 result = null;
		result = new Message2(value);

		return result;
	}

	static public String keyOf(PropertyKey key) {
		String result = null;
		
		if(propertyList == null)
			propertyList = Arrays.asList(propertyNames);
		
		result = (String) propertyList.get(key.ordinal());

		return result;
	}
	
	public void setSender(Object value) {
		properties.put(keyOf(PropertyKey.QPPropertySender), value);
	}

}
