/*
 * Adds no fields, so callers read only the inherited error code.
 */
package com.zallato.reader.infrastructure.service.responses;

public class CheckAlipayInfoResponse extends BaseServiceResponse
{
}
