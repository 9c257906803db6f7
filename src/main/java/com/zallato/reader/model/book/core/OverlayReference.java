/*
 * Reference whose type is always the overlay reference type.
 */
package com.zallato.reader.model.book.core;

public class OverlayReference extends Reference {
	public OverlayReference() {
		super(ReferenceType.QPReferenceOverlay);
	}
}
