/*
 * Two static calls to the Alipay endpoints: one checks a purchase result for a product and
 * account, the other fetches Alipay info for an account. Both take the device id from
 * ServiceConfig rather than from the caller, send through ServiceCallUtil and cast the parsed
 * reply.
 */
package com.zallato.reader.infrastructure.service;

import com.zallato.reader.infrastructure.ServiceConfig;
import com.zallato.reader.infrastructure.service.requests.CheckAlipayInfoRequest;
import com.zallato.reader.infrastructure.service.requests.GetAlipayInfoRequest;
import com.zallato.reader.infrastructure.service.responses.CheckAlipayInfoResponse;
import com.zallato.reader.infrastructure.service.responses.GetAlipayInfoResponse;

public final class AlipayService {

	/**
	 * The result string goes to the receipt URL unchanged, together with the product and account.
	 */
	public static CheckAlipayInfoResponse checkAlipayInfo(String productId, String accountId, String result) throws ServiceException {
		CheckAlipayInfoRequest request = new CheckAlipayInfoRequest();
		request.setAccountId(accountId);
		request.setResult(result);
		request.setProductId(productId);
		request.setDeviceID(ServiceConfig.getDeviceId());
		return (CheckAlipayInfoResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.alipayReceiptUrl, request, CheckAlipayInfoResponse.class);
	}
	
	/**
	 * Sets only the account and device; the reply is parsed into GetAlipayInfoResponse.
	 */
	public static GetAlipayInfoResponse getAlipayInfo(String accountId) throws ServiceException {
		GetAlipayInfoRequest request = new GetAlipayInfoRequest();
		request.setAccountId(accountId);
		request.setDeviceID(ServiceConfig.getDeviceId());
		return (GetAlipayInfoResponse)ServiceCallUtil.sendRequest(ServiceCallUtil.alipayAccountUrl, request, GetAlipayInfoResponse.class);
	}
}
