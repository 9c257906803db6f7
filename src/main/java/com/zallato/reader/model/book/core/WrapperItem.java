/*
 * A keyed list built directly from an ItemDictionary through the superclass constructor.
 */
package com.zallato.reader.model.book.core;

public class WrapperItem extends KeyedList
{
    public WrapperItem(ItemDictionary itemDictionary)
    {
        super(itemDictionary);
    }
}
