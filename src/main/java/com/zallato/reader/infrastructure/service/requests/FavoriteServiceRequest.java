/*
 * Sends a list of FavoriteInfo entries for a product and an account. The two ids are ints, and the
 * inherited getJson serializes the list element by element.
 */
package com.zallato.reader.infrastructure.service.requests;

import com.zallato.reader.model.library.core.FavoriteInfo;

import java.util.List;

public class FavoriteServiceRequest extends BaseServiceRequest
{
	
	private int					productID;
	private int					accountID;
	private List<FavoriteInfo>	infoList;
	
	
	public int getAccountID()
	{
		return accountID;
	}
	
	public List<FavoriteInfo> getInfoList()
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
	 * The list is stored by reference, so changes the caller makes before getJson runs appear in
	 * the request; a null list is left out of the JSON.
	 */
	public void setInfoList( List<FavoriteInfo> list )
	{
		this.infoList = list;
	}
	
	public void setProductID( int productID )
	{
		this.productID = productID;
	}
	
}
