package com.zallato.reader.infrastructure.service.responses;

/**
 * What every reply carries: "0" for success, a numeric business code, or one of
 * ServiceException's names.
 */
public interface ServiceResponse
{
	String getErrorCode();
}
