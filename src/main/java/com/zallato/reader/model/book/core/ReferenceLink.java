/*
 * A KeyedList built with flag true that keeps its owning Reference; getNumberValue looks up keys
 * in it.
 */
package com.zallato.reader.model.book.core;

public class ReferenceLink extends KeyedList
{
    private Reference owner;

    void setOwner(Reference owner)
    {
        this.owner = owner;
    }

    public ReferenceLink(Reference reference)
    {
        super(true);
        setOwner(reference);
    }
}
