/*
 * Indexed KeyedList tied to one Resource; the overriding setResource stores the resource in this
 * class's own field, so KeyedList's private resource field is not set.
 */
package com.zallato.reader.model.book.core;

public class ResourceList extends KeyedList {
	private Resource resource;

  private ResourceList(Resource resource)
  {
    super(true);
    this.setResource(resource);
  }

  public static ResourceList create(Resource resource)
  {
    return new ResourceList(resource);
  }

  @Override
	void setResource(Resource resource)
  {
    this.resource = resource;
  }

}
