/*
 * Object with an enabled flag, a page-type reference made in the constructor, and a description
 * that stays null until set.
 */
package com.zallato.reader.model.book.core;

public class PageCatalog extends ObjectBase{
	private Reference pageReference;
	private String description;
	
   PageCatalog(boolean enabled)
   {
     super(enabled);
     setPageReference(Reference.create(ReferenceType.QPReferencePage));
   }

	/**
	 * Public, so code outside the package can replace the reference built in the constructor.
	 */
	public void	setPageReference(Reference paramReference){
		this.pageReference = paramReference;
	}
	
	public Reference getPageReference(){
		return pageReference;
	}

	void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}
}
