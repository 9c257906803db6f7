/*
 * Asks for a catalog by id, with productRef and familyRef flags that default to false and are sent
 * as JSON booleans.
 */
package com.zallato.reader.infrastructure.service.requests;

import com.zallato.reader.infrastructure.App;

public class CatalogServiceRequest extends BaseServiceRequest
{
	private String	catalogID;
	private String parentCatalogId;
	private boolean	productRef		= false;
	
	private boolean	familyRef		= false;
	
	public CatalogServiceRequest()
	{
		// parentCatalogId starts as the same master catalog id the base constructor stores, and no
		// setter here changes it.
		parentCatalogId = App.getStoreMasterCatalogId();
	}
	
	public String getCatalogID()
	{
		return catalogID;
	}
	
	public boolean isFamilyRef()
	{
		return familyRef;
	}
	
	public boolean isProductRef()
	{
		return productRef;
	}
	
	public void setCatalogID( String catalogID )
	{
		this.catalogID = catalogID;
	}
	
	public void setFamilyRef( boolean familyRef )
	{
		this.familyRef = familyRef;
	}
	
	public void setProductRef( boolean productRef )
	{
		this.productRef = productRef;
	}
	
}
