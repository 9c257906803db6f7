/*
 * Stand-in for the Sina Weibo SDK, which can't be had: answers the profile of the stand-in's
 * account (Weibo.USER_ID, Weibo.USER_NAME) to a valid token, at once and without a server.
 */
package com.weibo.sdk.android;

import com.weibo.sdk.android.net.RequestListener;

public class UsersAPI {
	private final Oauth2AccessToken token;

	public UsersAPI(Oauth2AccessToken token) {
		this.token = token;
	}

	public void show(long uid, RequestListener listener) {
		if (!token.isSessionValid()) {
			listener.onError(new WeiboException("invalid access token"));
		} else if (uid != Weibo.USER_ID) {
			listener.onError(new WeiboException("no user " + uid));
		} else {
			listener.onComplete("{\"id\":" + uid + ",\"name\":\"" + Weibo.USER_NAME + "\"}");
		}
	}
}
