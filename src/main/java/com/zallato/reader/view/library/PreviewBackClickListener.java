package com.zallato.reader.view.library;

import android.view.View;

/**
 * 点击时监听返回按钮.<br/>
 * 
 */
class PreviewBackClickListener implements View.OnClickListener {

	/**
	 * 外部类引用.<br/>
	 */
	final PreviewImageActivity activity;


	/**
	 * 构造函数.<br/>
	 * @param activity 外部类对象.<br/>
	 */
	PreviewBackClickListener (PreviewImageActivity activity) {
		this.activity = activity;
	}


	/**
	 * 当点击返回键做出动作.<br/>
	 * @param v 按钮.<br/>
	 */
	@Override
	public void onClick (View v) {
		// This closes the screen for any view it is attached to, without checking the id.
		activity.finish();
	}
}
