/*
 * Stand-in for the Sina Weibo SDK, which can't be had: answers the uid of the stand-in's account
 * (Weibo.USER_ID) to a valid token, at once and without a server.
 */
package com.weibo.sdk.android;

import com.weibo.sdk.android.net.RequestListener;

public class AccountAPI {
	private final Oauth2AccessToken token;

	public AccountAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void getUid(RequestListener listener) {
		if (token.isSessionValid()) {
			listener.onComplete("{\"uid\":\"" + Weibo.USER_ID + "\"}");
		} else {
			listener.onError(new WeiboException("invalid access token"));
		}
	}
}
