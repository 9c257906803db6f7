/*
 * A KeyedList built with flag true that keeps a reference to the ContentRoot passed to it, which
 * ContentRoot supplies as itself.
 */
package com.zallato.reader.model.book.core;

public class ContentItem extends KeyedList
{
    private ContentRoot owner;

    public static ContentItem create(ContentRoot contentRoot)
    {
        return new ContentItem(contentRoot);
    }

    public ContentItem(ContentRoot contentRoot)
    {
        super(true);
        setOwner(contentRoot);
    }

    protected void setOwner(ContentRoot owner)
    {
        this.owner = owner;
    }
}
