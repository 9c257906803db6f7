/*
 * Setter-only request naming one product and one account, both as int ids, unlike the string ids
 * in the other requests.
 */
package com.zallato.reader.infrastructure.service.requests;

public class ProductServiceRequest extends BaseServiceRequest
{
	private int	productId;
	private int	accountId;
	
	public void setAccountId( int accountId )
	{
		this.accountId = accountId;
	}
	
	public void setProductId( int productId )
	{
		this.productId = productId;
	}
	
}
