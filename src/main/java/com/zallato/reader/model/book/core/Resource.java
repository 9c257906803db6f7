/*
 * Property holder for one resource of a given page type. The constructor gives it an indexed
 * ResourceList that points back to it and a reference of resource type. Its number and property
 * table stay at 0 and null until package code sets them.
 */
package com.zallato.reader.model.book.core;

public class Resource extends PropertyHolder {
	private PageType pageType;
	private Reference reference;
	private int number;
	private ResourceList resourceList;
	private EntryItem propertyTable;
	
	Resource(PageType pageType)
  {
    setPageType(pageType);
    setResourceList(ResourceList.create(this));
    setReference(new Reference(ReferenceType.QPReferenceResource));
  }
	
	void setNumber(int number)
  {
    this.number = number;
  }
	
	void setPageType(PageType pageType)
  {
    this.pageType = pageType;
  }
	
	void setPropertyTable(EntryItem entryItem)
  {
    this.propertyTable = entryItem;
  }
	
	void setReference(Reference reference)
  {
    this.reference = reference;
  }
	
	void setResourceList(ResourceList resourceList)
  {
    this.resourceList = resourceList;
  }
	
	public Reference getReference()
  {
    return this.reference;
  }
	
	public int getNumber()
  {
    return number;
  }
	
	 public ResourceList getResourceList()
	  {
	    return this.resourceList;
	  }
	 
	 public EntryItem getPropertyTable()
	  {
	    return this.propertyTable;
	  }
	 
}
