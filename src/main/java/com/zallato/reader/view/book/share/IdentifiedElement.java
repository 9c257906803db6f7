/*
 * Parses an item's id and type into a record and returns null when either text is null. The whole
 * item is kept in element, where PageNavigator later looks up messageOnBegin and messageOnEnd.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.Item;
import com.zallato.reader.model.book.core.NamedItem;
import com.zallato.reader.model.book.core.ValueItem;

public class IdentifiedElement extends NamedItem {

	public String id;
	public String type;
	public Item element;

	private IdentifiedElement (){
		super();
	}
	
	static IdentifiedElement parse(Item item) {
		IdentifiedElement result = null;

		ValueItem vi = (ValueItem) item.properties.findByKey("id");

		String value = vi.valueItem.getText();

		if(value ==null) return result;

		vi = (ValueItem) item.properties.findByKey("type");

		String id = vi.valueItem.getText();

		if(id ==null) return result;

		result = new IdentifiedElement();
		result.id = value;
		result.type = id;

		result.element = item;

		return result;
	}
}
