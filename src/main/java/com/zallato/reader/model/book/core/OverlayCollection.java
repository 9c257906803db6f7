/*
 * Non-indexed KeyedList whose value is the parser overlay list it was built from.
 */
package com.zallato.reader.model.book.core;

public class OverlayCollection extends KeyedList {

	OverlayCollection(QPParserOverlayList value) {
		super(false);
		this.setValue(value);
	}

}
