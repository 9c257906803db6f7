/*
 * A named item pairing a key with a new Item of the given type; QPParserProperty builds one for
 * each property.
 */
package com.zallato.reader.model.book.core;

public class ValueItem extends NamedItem
{

    public Item valueItem;

    static ValueItem create(String key, ItemType itemType)
    {
        return new ValueItem(key, itemType);
    }
    public ValueItem(String key, ItemType itemType) {
        this.key = key;
        this.valueItem = Item.create(itemType);

    }
}
