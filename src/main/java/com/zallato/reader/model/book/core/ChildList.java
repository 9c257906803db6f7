/*
 * Non-indexed KeyedList bound to the DocumentNode that owns it, so findByKey scans items in
 * insertion order.
 */
package com.zallato.reader.model.book.core;

public class ChildList extends KeyedList{
	public ChildList(DocumentNode doc) {
		super(false);
		setDocument(doc);
	}
	
	 public static ChildList create(DocumentNode paramDocumentNode)
	  {
	    return new ChildList(paramDocumentNode);
	  }
	 
}
