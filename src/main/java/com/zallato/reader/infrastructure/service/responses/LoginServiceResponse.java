/*
 * Reply whose account field holds the User object returned by login.
 */
package com.zallato.reader.infrastructure.service.responses;

import com.zallato.reader.model.User;

public class LoginServiceResponse extends BaseServiceResponse
{
	private User	account;
	
	public User getAccount()
	{
		return account;
	}
	
}
