/*
 * Builds a record from an item's at and continueAction texts, returning null when either text is
 * null, and keeps the whole source item in at.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.Item;
import com.zallato.reader.model.book.core.NamedItem;
import com.zallato.reader.model.book.core.ValueItem;

public class ContinueElement extends NamedItem {

	public String continueAction;
	public String type;
	public Item at;

	private ContinueElement() {
		super();
	}

	static ContinueElement parse(Item item) {
		ContinueElement result = null;

		ValueItem vi = (ValueItem) item.properties.findByKey("at");

		String value = vi.valueItem.getText();

		if(value ==null) return result;

		vi = (ValueItem) item.properties.findByKey("continueAction");

		String id = vi.valueItem.getText();

		if(id ==null) return result;

		result = new ContinueElement();
		result.continueAction = value;
		result.type = id;

		result.at = item;

		return result;
	}

}
