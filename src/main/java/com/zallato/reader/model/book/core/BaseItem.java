/*
 * A KeyedList built with flag false; PendingAction holds its target as one.
 */
package com.zallato.reader.model.book.core;

public class BaseItem extends KeyedList
{
    protected BaseItem()
    {
        super(false);
    }
}
