/*
 * Reply with three string fields, a partner id, a seller id and a key, each exposed through its
 * own getter.
 */
package com.zallato.reader.infrastructure.service.responses;

public class GetAlipayInfoResponse extends BaseServiceResponse
{
	private String	partnerId;
	private String	sellerId;
	private String	privateKey;
	
	public String getPartnerId()
	{
		return partnerId;
	}
	
	public String getSellerId()
	{
		return sellerId;
	}
	
	public String getPrivateKey()
	{
		return privateKey;
	}
	
}
