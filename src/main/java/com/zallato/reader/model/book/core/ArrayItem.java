/*
 * An array-typed item whose entries live in a PropertyMap made for it and attached through setMap.
 */
package com.zallato.reader.model.book.core;

public class ArrayItem extends ItemNode
{
    ArrayItem()
    {
        super(ItemType.QPItemArray);
        PropertyMap propertyMap = new PropertyMap(this);
        setMap(propertyMap);
    }
}
