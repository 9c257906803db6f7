/*
 * The resource-type Reference that Reference.create returns for QPReferenceResource.
 */
package com.zallato.reader.model.book.core;

public class ResourceReference extends Reference
{
    ResourceReference()
    {
        super(ReferenceType.QPReferenceResource);
    }
}
