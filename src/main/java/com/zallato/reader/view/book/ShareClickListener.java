/*
 * Routes taps on the share screen's buttons by view id. The two Weibo targets open PublishActivity
 * directly when a usable token is already stored, and start their authorization flow otherwise.
 * Email and back delegate to the activity, and any other id is ignored.
 */
package com.zallato.reader.view.book;

import android.content.Intent;
import android.view.View;

import com.zallato.reader.ViewIds;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.weibo.sdk.android.AccessTokenKeeper;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.PublishActivity;
import com.weibo.sdk.android.QPWeiboStatus;

class ShareClickListener implements View.OnClickListener {
	final ShareActivity owner;

	ShareClickListener(ShareActivity activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.share_to_sina) {
			Oauth2AccessToken accessToken = AccessTokenKeeper
					.readAccessToken(owner);
			if (accessToken.isSessionValid()) {
				Intent intent = new Intent();
				intent.setClass(owner, PublishActivity.class);
				intent.putExtra("isLargeScreen", this.owner.largeScreen);
				// The flag extra and the request code form matching pairs: 1 for Sina and 2 for
				// Tencent.
				intent.putExtra("flag", 1);
				owner.startActivityForResult(intent,
						1);
			} else {
				QPWeiboStatus.authorizeSinaWeibo(owner, this.owner.sinaAuthListener);
			}
		} else if (v.getId() == ViewIds.share_to_tencent) {
			String tencentToken = Util.getSharePersistent(
					owner.getApplicationContext(), "ACCESS_TOKEN");
			// The Tencent token counts as usable when the persisted ACCESS_TOKEN is non-null and
			// non-empty; no expiry is checked here.
			if ((tencentToken != null) && (!"".equals(tencentToken))) {
				Intent intent = new Intent();
				intent.setClass(owner, PublishActivity.class);
				intent.putExtra("isLargeScreen", this.owner.largeScreen);
				intent.putExtra("flag", 2);
				owner.startActivityForResult(intent, 2);
			} else {
				QPWeiboStatus.authorizeTencentWeibo(owner,
						this.owner.tencentAuthListener);
			}
		} else if (v.getId() == ViewIds.share_to_email) {
			owner.shareByEmail();
		} else if (v.getId() == ViewIds.share_back_btn) {
			owner.finish();
		}
	}
}
