/*
 * Pages through the products of a catalog for an account, using start and end bounds and a
 * recursion flag. All values pass unchecked into the JSON built by the inherited getJson.
 */
package com.zallato.reader.infrastructure.service.requests;

public class ProductListServiceRequest extends BaseServiceRequest
{
	private String	catalogID;
	private int		accountId;
	/**
	 * start and end default to 0 and are sent as set, so any bound the caller leaves out arrives
	 * as 0; nothing keeps start at or below end.
	 */
	private int		start;
	private int		end;
	private boolean	recursion;
	
	public int getAccountId()
	{
		return accountId;
	}
	
	public String getCatalogID()
	{
		return catalogID;
	}
	
	public int getEnd()
	{
		return end;
	}
	
	public int getStart()
	{
		return start;
	}
	
	public boolean isRecursion()
	{
		return recursion;
	}
	
	public void setAccountId( int accountId )
	{
		this.accountId = accountId;
	}
	
	public void setCatalogID( String catalogID )
	{
		this.catalogID = catalogID;
	}
	
	public void setEnd( int end )
	{
		this.end = end;
	}
	
	public void setRecursion( boolean recursion )
	{
		this.recursion = recursion;
	}
	
	public void setStart( int start )
	{
		this.start = start;
	}
	
}
