/*
 * Catalog holder built with enabled false; its catalog name comes from the reserved catalog key in
 * its properties.
 */
package com.zallato.reader.model.book.core;

public class DefaultCatalog extends CatalogHolder {
	DefaultCatalog() {
		super(false);
	}

	@Override
	public String getCatalogName() {
		return super.getString(DocumentNode
				.keyFor(ReservedKey.QPReservedCatalog));
	}
}
