/*
 * Reply returning a username and an email, both strings, each with only a getter.
 */
package com.zallato.reader.infrastructure.service.responses;

public class ForgotPasswordServiceResponse extends BaseServiceResponse
{
	private String	username;
	private String	email;
	
	public String getUsername()
	{
		return username;
	}
	
	public String getEmail()
	{
		return email;
	}
	
}
