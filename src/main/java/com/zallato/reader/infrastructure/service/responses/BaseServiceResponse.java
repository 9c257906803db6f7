/*
 * Common base for replies, whose only state is the error code behind one getter.
 */
package com.zallato.reader.infrastructure.service.responses;

public class BaseServiceResponse implements ServiceResponse
{
	private String	errorCode;
	
	@Override
	public String getErrorCode()
	{
		return errorCode;
	}
	
}
