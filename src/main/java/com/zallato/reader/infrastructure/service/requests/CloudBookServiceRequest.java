/*
 * Setter-only request whose single field is the account id, as a string.
 */
package com.zallato.reader.infrastructure.service.requests;

public class CloudBookServiceRequest extends BaseServiceRequest
{
	private String	accountId;
	
	public void setAccountId( String accountId )
	{
		this.accountId = accountId;
	}
	
}
