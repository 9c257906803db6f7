/*
 * Blocks the thread that runs it for 3000 ms, then sets the activity's back-press count back to 0.
 */
package com.zallato.reader.view.library;

import android.os.SystemClock;

/**
 * 等待3秒后将返回键计数复位.<br/>
 */
class LibraryResetDelayTask implements Runnable {

	/**
	 * 外部类对象的引用.<br/>
	 */
	final LibraryActivity activity;


	/**
	 * 构造函数.<br/>
	 * @param activity 外部类对象.<br/>
	 */
	LibraryResetDelayTask (LibraryActivity activity) {
		this.activity = activity;
	}


    /**
     * 执行运行.
     */
	@Override
    public void run() {
        SystemClock.sleep(3000);
        activity.backPressCount = 0;
    }
}
