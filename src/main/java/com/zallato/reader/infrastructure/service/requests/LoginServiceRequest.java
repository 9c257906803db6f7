/*
 * Setter-only request holding the username and password as plain strings for the login call.
 */
package com.zallato.reader.infrastructure.service.requests;

public class LoginServiceRequest extends BaseServiceRequest
{
	private String	username;
	private String	password;
	
	public void setPassword( String password )
	{
		this.password = password;
	}
	
	public void setUsername( String username )
	{
		this.username = username;
	}
	
}
