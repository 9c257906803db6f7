/*
 * An item whose type is fixed to QPItemReference when it is built.
 */
package com.zallato.reader.model.book.core;

public class ReferenceItem extends Item
{
    ReferenceItem()
    {
        super(ItemType.QPItemReference);
    }
}
