/*
 * Pairs a DocumentNode with one ContentItem that points back to this root; the private no-argument
 * constructor leaves both fields null.
 */
package com.zallato.reader.model.book.core;

/**
 * 这个类是内容根节点的抽象
 */
public class ContentRoot
{
    public static ContentRoot create(DocumentNode documentNode)
    {
        return new ContentRoot(documentNode);
    }

    public ContentRoot(DocumentNode documentNode)
    {
        this.listItem = ContentItem.create(this);
        this.owner = documentNode;
    }

    DocumentNode owner;
    ContentItem listItem;

    private ContentRoot()
    {
    }
}
