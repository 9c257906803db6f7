/*
 * Turns a parsed book item into an action description. parse reads the message, action, animation,
 * reverse flag, publisher list and self-closing flag from the item's properties, and
 * readPublishers fills the publisher list from an array item.
 */
package com.zallato.reader.view.book.share;

import com.zallato.reader.model.book.core.Item;
import com.zallato.reader.model.book.core.NamedItem;
import com.zallato.reader.model.book.core.ValueItem;

import java.util.ArrayList;

public class ActionElement extends NamedItem {

	public String message;
	public String action;
	public String animation = "";
	public boolean reverse = false;
	public boolean selfClosing;

	public ArrayList publishers = new ArrayList();
	
	private ActionElement() {
		super();
	}

	/**
	 * Returns null unless both message and action have non-null text; the remaining properties are
	 * optional.
	 */
	static ActionElement parse(Item item) {
		ActionElement result = null;

		ValueItem vi = (ValueItem) item.properties
				.findByKey("message");

		String value = null;
		if (vi != null) value = vi.valueItem.getText();

		if (value == null)
			return result;

		vi = (ValueItem) item.properties.findByKey("action");

		String action = null;
		if (vi != null)	action = vi.valueItem.getText();

		if (action == null)
			return result;

		vi = (ValueItem) item.properties
				.findByKey("animation");

		String animation = null;
		if (vi != null)	animation = vi.valueItem.getText();

		vi = (ValueItem) item.properties.findByKey("isReverseAction");

		String reverse = null;
		if (vi != null)	reverse = vi.valueItem.getText();

		result = new ActionElement();

		result.message = value;
		result.action = action;
		// If the animation property is absent, null is stored here, replacing the empty-string
		// default.
		result.animation = animation;
		// Boolean.parseBoolean gives true only for "true" in any letter case, so values such as
		// "yes" or "1" leave reverse false.
		if (reverse != null)
			result.reverse = Boolean.parseBoolean(reverse);

		vi = (ValueItem) item.properties.findByKey("publisher");

		if (vi != null)
			result.readPublishers(vi.valueItem);

		vi = (ValueItem) item.properties.findByKey("selfClosing");

		boolean selfClosing = false;

		if (vi != null)
			selfClosing = Boolean.parseBoolean(vi.valueItem.getText());

		result.selfClosing = selfClosing;

		return result;
	}

	// collects the references of the publisher entries
	private void readPublishers(Item array) {
		// Clearing first means a second call replaces the list instead of appending to it.
		publishers.clear();

		int i = 0;

		// Walks the array's map in index order and keeps only entries that carry a reference.
		while (i < array.getMap().size()) {
			Item item = (Item) array.getMap().itemAt(i);

			if (item.getReference() != null)
				publishers.add(item.getReference());

			i++;
		}
	}

}
