/*
 * Adds no fields, so it exposes only the inherited error code.
 */
package com.zallato.reader.infrastructure.service.responses;

public class AdvertisementServiceResponse extends BaseServiceResponse
{
}
