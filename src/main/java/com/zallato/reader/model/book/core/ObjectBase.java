/*
 * Property holder with an enabled flag and its own PropertyList, owned by this object;
 * getCatalogName reads the reserved catalog key.
 */
package com.zallato.reader.model.book.core;

public class ObjectBase extends PropertyHolder {
	boolean enabled;
	public PropertyList propertyList;

  ObjectBase(boolean enabled)
  {
    this.enabled = enabled;
    this.propertyList=PropertyList.create(this);
	}

	public String getCatalogName() {
		return super.getString(DocumentNode
				.keyFor(ReservedKey.QPReservedCatalog));
	}
}
