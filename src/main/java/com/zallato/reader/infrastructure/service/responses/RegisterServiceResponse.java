/*
 * Reply returning accountID and token, both strings, each behind one getter.
 */
package com.zallato.reader.infrastructure.service.responses;

public class RegisterServiceResponse extends BaseServiceResponse
{
	private String	accountID;
	private String	token;
	
	public String getAccountID()
	{
		return accountID;
	}
	
	public String getToken()
	{
		return token;
	}
	
}
