/*
 * Reference kinds; Reference.create maps each one to its own subclass.
 */
package com.zallato.reader.model.book.core;

public enum ReferenceType
{
    QPReferencePage,
    QPReferenceOverlay,
    QPReferenceResource;
}
