/*
 * A named item with a key and an untyped value; the parser stores option text here, and
 * getNumberValue parses it.
 */
package com.zallato.reader.model.book.core;

public class TextItem extends NamedItem
{
    private Object value;

    TextItem(String key)
    {
        this.key = key;
    }

    public Object getValue()
    {
        return value;
    }

    void setValue(Object value)
    {
        this.value = value;
    }
}
