/*
 * Pairs a condition string with a Message2 built from the item stored under message; parse returns
 * null when the condition text is null.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.Item;
import com.zallato.reader.model.book.core.NamedItem;
import com.zallato.reader.model.book.core.ValueItem;

public class ConditionMessage extends NamedItem {

	public String condition;
	public Message2 message;
	
	private ConditionMessage (){
		super();
	}
	
	static ConditionMessage parse(Item item) {
		ConditionMessage result = null;

		ValueItem vi = (ValueItem) item.properties.findByKey("condition");

		String value = vi.valueItem.getText();

		if(value ==null) return result;

		vi = (ValueItem) item.properties.findByKey("message");

		Item Item = vi.valueItem;

		result = new ConditionMessage();
		result.condition = value;
		// fromElement turns each property of the message item into a key and a string value, and
		// takes the action from the name entry.
		result.message = com.zallato.reader.view.book.share.Message2.fromElement(Item);

		return result;
	}
	
}
