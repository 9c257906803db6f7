/*
 * Forms a node in a catalog tree: a name, an id and a product reference, plus a map from String
 * keys to child Catalog nodes. The map is stored and returned by reference.
 */
package com.zallato.reader.model.library.core;

import java.util.Map;

public class Catalog {
	/**
	 * This field, named catalog, is the one getName and setName read and write.
	 */
	private String catalog;
	private String catalogID;
	private String productRef;
	private Map<String, Catalog> subcatalogs;

	public String getCatalogID() {
		return catalogID;
	}

	public String getName() {
		return catalog;
	}

	public String getProductRef() {
		return productRef;
	}

	public Map<String, Catalog> getSubcatalogs() {
		return subcatalogs;
	}

	public void setCatalogID(String catalogID) {
		this.catalogID = catalogID;
	}

	public void setName(String name) {
		this.catalog = name;
	}

	public void setProductRef(String productRef) {
		this.productRef = productRef;
	}

	public void setSubcatalogs(Map<String, Catalog> subcatalogs) {
		this.subcatalogs = subcatalogs;
	}

}
