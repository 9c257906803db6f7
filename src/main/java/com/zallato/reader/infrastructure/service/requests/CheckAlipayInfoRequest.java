/*
 * Setter-only request holding an account id, a product id and a result string; none of the three
 * fields has a getter here.
 */
package com.zallato.reader.infrastructure.service.requests;

public class CheckAlipayInfoRequest extends BaseServiceRequest
{
	private String	productId;
	private String	accountId;
	private String	result;
	
	public void setAccountId( String accountId )
	{
		this.accountId = accountId;
	}
	
	public void setProductId( String productId )
	{
		this.productId = productId;
	}
	
	public void setResult( String result )
	{
		this.result = result;
	}
	
}
