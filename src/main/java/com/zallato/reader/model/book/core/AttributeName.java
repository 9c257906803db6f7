/*
 * Attribute keys; each ordinal indexes BookParser.attributeNames, so their order must match.
 */
package com.zallato.reader.model.book.core;

public enum AttributeName {
    QPAttributeName, QPAttributePage, QPAttributeType, QPAttributeTitle, QPAttributeNumber, QPAttributeParent, QPAttributeTarget, QPAttributeIsLeaf, QPAttributeDesc;
}
