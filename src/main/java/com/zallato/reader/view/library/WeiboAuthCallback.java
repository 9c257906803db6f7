/*
 * Receives the Sina Weibo sign-in result for WeiboAccountActivity. On success it saves a valid
 * access token, shows a toast and asks for the account name through the activity's handler.
 * Cancel, dialog errors and Weibo exceptions only show a toast.
 */
package com.zallato.reader.view.library;

import android.os.Bundle;

import com.zallato.reader.util.ToastNotifier;
import com.weibo.sdk.android.AccessTokenKeeper;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.QPWeiboStatus;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
	final WeiboAccountActivity owner;
	
	WeiboAuthCallback(WeiboAccountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		ToastNotifier.showText(owner, "Auth cancel");
	}

	@Override
	public void onComplete(Bundle values) {
		String token = values.getString("access_token");
		String expires_in = values.getString("expires_in");
		
		// Both values must be present and non-empty; the empty-string checks come first without
		// failing on null, because equals is called on the literal.
		if (!"".equals(token) && !"".equals(expires_in)
				&& token != null && expires_in != null) {
			Oauth2AccessToken accessToken = new Oauth2AccessToken(token, expires_in);
			if (accessToken.isSessionValid()) {
				AccessTokenKeeper.keepAccessToken(owner, accessToken);
				ToastNotifier.showText(owner, "认证成功");
				
				QPWeiboStatus.keepSinaAccountName(owner, owner.handler);
			}
		}
	}

	@Override
	public void onError(WeiboDialogError e) {
		ToastNotifier.showText(owner, "Auth error : " + e.getMessage());
	}

	@Override
	public void onWeiboException(WeiboException e) {
		ToastNotifier.showText(owner, "Auth exception : " + e.getMessage());
	}
}
