/*
 * Reports the page an account has reached in a product. The three int fields default to 0 and are
 * serialized by the inherited getJson.
 */
package com.zallato.reader.infrastructure.service.requests;

public class ReadingProgressServiceRequest extends BaseServiceRequest
{
	private int	accountId;
	private int	pageNumber;
	private int	productId;
	
	public int getAccountId()
	{
		return accountId;
	}
	
	public int getPageNumber()
	{
		return pageNumber;
	}
	
	public int getProductId()
	{
		return productId;
	}
	
	public void setAccountId( int accountId )
	{
		this.accountId = accountId;
	}
	
	public void setPageNumber( int pageNumber )
	{
		// pageNumber is sent exactly as set, with no range check against the product.
		this.pageNumber = pageNumber;
	}
	
	public void setProductId( int productId )
	{
		this.productId = productId;
	}
	
}
