/*
 * A KeyedList built with flag false and tied to the given DocumentNode through setDocument.
 */
package com.zallato.reader.model.book.core;

public class GroupItem extends KeyedList
{
    public static GroupItem create(DocumentNode documentNode)
    {
        return new GroupItem(documentNode);
    }
    public GroupItem(DocumentNode documentNode)
    {
        super(false);
        setDocument(documentNode);
    }
}
