/*
 * The page-type Reference that Reference.create returns for QPReferencePage.
 */
package com.zallato.reader.model.book.core;

public class PageReference extends Reference
{
    PageReference()
    {
        super(ReferenceType.QPReferencePage);
    }
}
