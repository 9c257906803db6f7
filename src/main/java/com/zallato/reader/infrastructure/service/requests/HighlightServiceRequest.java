/*
 * Sends a list of HighlightAxeList entries for a product and an account. The ids default to 0, and
 * the inherited getJson serializes the list together with the common fields.
 */
package com.zallato.reader.infrastructure.service.requests;

import com.zallato.reader.model.library.core.HighlightAxeList;

import java.util.List;

public class HighlightServiceRequest extends BaseServiceRequest
{
	
	private int						productID;
	private int						accountID;
	private List<HighlightAxeList>	infoList;
	
	
	public int getAccountID()
	{
		return accountID;
	}
	
	public List<HighlightAxeList> getInfoList()
	{
		return infoList;
	}
	
	public int getProductID()
	{
		return productID;
	}
	
	public void setAccountID( int accountID )
	{
		this.accountID = accountID;
	}
	
	/**
	 * The list is kept by reference rather than copied, so later edits by the caller before
	 * getJson are sent; a null list is omitted by Gson.
	 */
	public void setInfoList( List<HighlightAxeList> infoList )
	{
		this.infoList = infoList;
	}
	
	public void setProductID( int productID )
	{
		this.productID = productID;
	}
	
}
