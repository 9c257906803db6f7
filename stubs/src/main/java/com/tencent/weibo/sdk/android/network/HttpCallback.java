/*
 * Stand-in for the Tencent Weibo SDK, which can't be had: the answer to an API request.
 */
package com.tencent.weibo.sdk.android.network;

public interface HttpCallback {

	/**
	 * @param ret 0 when the request succeeded
	 */
	void onResult(int ret, String message);
}
