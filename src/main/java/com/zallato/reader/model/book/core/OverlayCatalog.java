/*
 * Catalog holder built with enabled true, which CatalogHolder.create returns for an enabled
 * catalog; the constructor gives it a reference of overlay type.
 */
package com.zallato.reader.model.book.core;

public class OverlayCatalog extends CatalogHolder {
	private Reference overlayReference;

	OverlayCatalog() {
		super(true);
		setOverlayReference(Reference.create(ReferenceType.QPReferenceOverlay));
	}

	void setOverlayReference(Reference paramReference) {
		this.overlayReference = paramReference;
	}

	public Reference getOverlayReference() {
		return overlayReference;
	}
}
