/*
 * Stand-in for the Tencent Weibo SDK, which can't be had: a signed-in account's token.
 */
package com.tencent.weibo.sdk.android.component.sso;

public class WeiboToken {
	public String accessToken;
	/** Seconds. */
	public long expiresIn;
	public String openID;
}
