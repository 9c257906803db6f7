/*
 * Carries no fields of its own; the inherited error code is all it exposes.
 */
package com.zallato.reader.infrastructure.service.responses;

public class ServerInfoServiceResponse extends BaseServiceResponse
{
}
