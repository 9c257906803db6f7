package com.zallato.reader.view.library;

import android.view.View;

import com.zallato.reader.ViewIds;

/**
 * 点击时监听返回按钮.<br/>
 */
class AboutBackClickListener implements View.OnClickListener {

	/**
	 * 外部类引用.<br/>
	 */
	final AboutActivity activity;


	/**
	 * 构造函数.<br/>
	 * @param activity 外部类对象.<br/>
	 */
	AboutBackClickListener (AboutActivity activity) {
		this.activity = activity;
	}


	/**
	 * 监听当点击返回按钮.<br/>
	 * @param v 按钮控件.<br/>
	 */
	@Override
	public void onClick (View v) {
		// Only the back button closes the screen. Clicks from any other view are ignored.
		if (v.getId() == ViewIds.about_back_btn) {
			// 点击返回按钮, 关闭窗口.
			activity.finish();
		}
	}
}
