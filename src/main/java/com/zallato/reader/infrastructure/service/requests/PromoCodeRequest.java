/*
 * Submits a promotion code for an account.
 */
package com.zallato.reader.infrastructure.service.requests;

import com.zallato.reader.infrastructure.App;

public class PromoCodeRequest extends BaseServiceRequest
{
	
	protected String	deviceType;
	
	private String		code;
	
	private int			accountId;
	
	
	public PromoCodeRequest()
	{
		// deviceType repeats the platform value the base constructor already put in appplatform,
		// so both JSON fields carry the same string.
		deviceType = App.getPlatform();
	}
	
	public int getAccountId()
	{
		return accountId;
	}
	
	public String getCode()
	{
		return code;
	}
	
	public void setAccountId( int accountId )
	{
		this.accountId = accountId;
	}
	
	public void setCode( String code )
	{
		this.code = code;
	}
	
}
