/*
 * Polls every 3 seconds for the Sina account name and shows it in the status text once it is
 * non-empty.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.util.Log;

import com.weibo.sdk.android.QPWeiboStatus;

class SinaNameWaiter implements Runnable {
	final WeiboAccountActivity owner;
	private final Handler handler;
	
	SinaNameWaiter(WeiboAccountActivity owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		// pendingAction counts the retries: starting from 0, four empty lookups (at 0 to 3) are
		// made, then the count resets to 0 and polling stops.
		if (owner.pendingAction > 3) {
			owner.pendingAction = 0;
		} else {
			Log.d("bookreader", "wait for request sina name at " + owner.pendingAction);
			String name = QPWeiboStatus.getSinaAccountName(owner);
			if ("".equals(name)) {
				handler.postDelayed(this, 3000L);
				owner.pendingAction ++;
			} else {
				owner.sinaStatusText.setText(name);
			}
		}
	}
}
