package com.zallato.reader.infrastructure.service.requests;

/**
 * A request body: ServiceCallUtil posts what getJson returns.
 */
public interface ServiceRequest
{
	String getJson();
}
