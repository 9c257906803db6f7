package com.zallato.reader.infrastructure.service.requests;

/**
 * The store's home sections; the store is the base request's masterCatalogId.
 */
public class StoreHomeRequest extends BaseServiceRequest
{
}
