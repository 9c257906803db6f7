/*
 * A KeyedList built with flag false whose value is the QPParserPageList passed in.
 */
package com.zallato.reader.model.book.core;

public class PageListItem extends KeyedList
{
    protected PageListItem(QPParserPageList parserPageList)
    {
        super(false);
        super.setValue(parserPageList);
    }
}
