/*
 * A KeyedList built with flag true whose value is set to the given PropertyHolder.
 */
package com.zallato.reader.model.book.core;

public class EntryItem extends KeyedList {

    public static EntryItem create(PropertyHolder propertyHolder) {
        return new EntryItem(propertyHolder);
    }
    public EntryItem(PropertyHolder propertyHolder) {
        super(true);
        this.setValue(propertyHolder);
    }
}
