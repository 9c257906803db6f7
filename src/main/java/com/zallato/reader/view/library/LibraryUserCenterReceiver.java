/*
 * Reacts to broadcasts for the library screen by reading boolean extras. "userCenter" switches to
 * the second tab, and "url" opens a book from the "productId" and "pageNumber" extras.
 */
package com.zallato.reader.view.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 监听更新用户中心广播.<br/>
 */
class LibraryUserCenterReceiver extends BroadcastReceiver {

	/**
	 * 外部类对象.
	 */
	final LibraryActivity activity;
	
	
	/**
	 * 构造函数.<br/>
	 * @param activity 类对象, 是LibraryActivity.<br/>
	 */
	LibraryUserCenterReceiver (LibraryActivity activity) {
		this.activity = activity;
	}


	/**
	 * 接受消息.<br/>
	 * @param context 上下文.<br/>
	 * @param intent 消息.<br/>
	 */
	@Override
	public void onReceive (Context context, Intent intent) {
		// Missing extras read as false, and "userCenter" wins when both are set. skipResume is set
		// before the tab switch.
		if (intent.getBooleanExtra("userCenter", false)) {
			activity.skipResume = true;
			activity.selectSecondTab();
		} else if (intent.getBooleanExtra("url", false)) {
			activity.openBook(intent.getStringExtra("productId"),
					intent.getStringExtra("pageNumber"));
		}
	}
}
