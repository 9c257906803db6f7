/*
 * Searches a catalog for a text query on behalf of an account and asks for the window between
 * start and end. It carries the same paging fields as ProductListServiceRequest but has no
 * recursion flag.
 */
package com.zallato.reader.infrastructure.service.requests;

public class SearchProductServiceRequest extends BaseServiceRequest
{
	/**
	 * A null search text or catalog id is omitted from the JSON rather than sent as an empty
	 * string.
	 */
	private String	catalogID, search;
	private int		accountId, start, end;
	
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
	
	public String getSearch()
	{
		return search;
	}
	
	public int getStart()
	{
		return start;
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
	
	public void setSearch( String search )
	{
		this.search = search;
	}
	
	public void setStart( int start )
	{
		this.start = start;
	}
	
}
