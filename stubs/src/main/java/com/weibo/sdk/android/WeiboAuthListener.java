/*
 * Stand-in for the Sina Weibo SDK, which can't be had: the result of an authorization.
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

	/**
	 * @param values "access_token" and "expires_in" (seconds)
	 */
	void onComplete(Bundle values);

	void onError(WeiboDialogError e);

	void onWeiboException(WeiboException e);

	void onCancel();
}
