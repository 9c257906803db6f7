/*
 * Stand-in for the Tencent Weibo SDK, which can't be had: the result of a sign-in.
 */
package com.tencent.weibo.sdk.android.component.sso;

public interface OnAuthListener {

	void onAuthPassed(String name, WeiboToken token);

	void onAuthFail(int result, String tips);

	void onWeiBoNotInstalled();

	void onWeiboVersionMisMatch();
}
