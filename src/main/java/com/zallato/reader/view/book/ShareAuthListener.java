/*
 * Handles the result of the Weibo authorization dialog. A result with a valid session is stored
 * through AccessTokenKeeper and reported to the ShareActivity. Cancels, dialog errors and SDK
 * exceptions only show a toast.
 */
package com.zallato.reader.view.book;

import android.os.Bundle;

import com.zallato.reader.util.ToastNotifier;
import com.weibo.sdk.android.AccessTokenKeeper;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.QPWeiboStatus;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

class ShareAuthListener implements WeiboAuthListener {
	final ShareActivity owner;

	ShareAuthListener(ShareActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onCancel() {
		ToastNotifier.showText(owner, "Auth cancel");
	}

	public void onComplete(Bundle bundle) {
		String token = bundle.getString("access_token");
		String expiresIn = bundle.getString("expires_in");
		// Both access_token and expires_in must be present and non-empty. Otherwise the callback
		// returns without storing anything or notifying the activity.
		if (("".equals(token)) || ("".equals(expiresIn)) || (token == null)
				|| (expiresIn == null))
			return;
		Oauth2AccessToken accessToken = new Oauth2AccessToken(token,
				expiresIn);
		// An invalid session is dropped silently, with no toast.
		if (accessToken.isSessionValid()) {
			AccessTokenKeeper.keepAccessToken(owner, accessToken);
			ToastNotifier.showText(owner, "认证成功");
			owner.onSinaAuthorized();
			QPWeiboStatus.keepSinaAccountName(owner, null);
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
