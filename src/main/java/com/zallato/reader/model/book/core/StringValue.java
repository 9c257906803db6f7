/*
 * An item whose type is fixed to QPItemString when it is built.
 */
package com.zallato.reader.model.book.core;

public class StringValue extends Item
{
    StringValue()
    {
        super(ItemType.QPItemString);
    }
}
