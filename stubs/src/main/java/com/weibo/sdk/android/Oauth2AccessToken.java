/*
 * Stand-in for the Sina Weibo SDK, which can't be had: an access token and when it expires.
 */
package com.weibo.sdk.android;

import android.text.TextUtils;

public class Oauth2AccessToken {
	private final String token;
	/** Milliseconds since the epoch. */
	final long expiresTime;

	/**
	 * @param expiresIn seconds from now
	 */
	public Oauth2AccessToken(String token, String expiresIn) {
		this(token, System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
	}

	Oauth2AccessToken(String token, long expiresTime) {
		this.token = token;
		this.expiresTime = expiresTime;
	}

	public String getToken() {
		return token;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}
}
