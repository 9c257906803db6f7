/*
 * Base for a document's catalog; create returns an OverlayCatalog when enabled is true and a
 * DefaultCatalog otherwise.
 */
package com.zallato.reader.model.book.core;

public class CatalogHolder extends ObjectBase {
	CatalogHolder(boolean enabled) {
		super(enabled);
	}

	static CatalogHolder create(boolean enabled) {
		return enabled ? new OverlayCatalog() : new DefaultCatalog();
	}
}
