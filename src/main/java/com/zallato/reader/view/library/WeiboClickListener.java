/*
 * Handles clicks on the Weibo account screen: back finishes the activity. Each account row opens
 * the settings dialog for that account when it is signed in, and otherwise starts its
 * authorization.
 */
package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.ViewIds;
import com.weibo.sdk.android.QPWeiboStatus;

class WeiboClickListener implements View.OnClickListener {
	final WeiboAccountActivity owner;
	
	WeiboClickListener(WeiboAccountActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ViewIds.weibo_back_btn) {
			owner.finish();
		} else if (v.getId()== ViewIds.tencent_status_layout) {
			if (QPWeiboStatus.isTencentWeiboSignIn(owner)) {
				owner.showSettingDialog(owner, WeiboAccountActivity.ACCOUNT_TYPE_TENCENT);
			} else {
				// Tencent authorization reports through the activity's handler, while Sina uses
				// authListener instead.
				QPWeiboStatus.authorizeTencentWeibo(owner, owner.handler);
			}
		} else if (v.getId() == ViewIds.sina_status_layout) {
			if (QPWeiboStatus.isSinaWeiboSignIn(owner)) {
				owner.showSettingDialog(owner, WeiboAccountActivity.ACCOUNT_TYPE_SINA);
			} else {
				QPWeiboStatus.authorizeSinaWeibo(owner, owner.authListener);
			}
		}
	}
}
