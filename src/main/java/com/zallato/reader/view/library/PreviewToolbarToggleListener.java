/*
 * Toggles the preview title bar on each click and slides it vertically over 500 ms: up out of view
 * when hiding, and back down when showing.
 */
package com.zallato.reader.view.library;

import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * 点击屏幕, 顶部工具条消失/出现.<br/>
 *
 */
class PreviewToolbarToggleListener implements View.OnClickListener {

	/**
	 * 外部类的引用.<br/>
	 */
	final PreviewImageActivity activity;


	/**
	 * 构造函数.<br/>
	 * @param activity 外部类对象.<br/>
	 */
	PreviewToolbarToggleListener (PreviewImageActivity activity) {
		this.activity = activity;
	}


	/**
	 * 点击时回调.<br/>
	 * @param v 触发对象.<br/>
	 */
	@Override
	public void onClick (View v) {
		if (activity.titleBar.getVisibility() == View.VISIBLE) {
			// 工具条关闭.
			activity.titleBar.setVisibility (View.GONE);
			// getHeight still returns the last laid-out height right after GONE. For example, a
			// 120 px bar moves from 0 to -120.
			TranslateAnimation anim = new TranslateAnimation (0, 0, 0, -activity.titleBar.getHeight());
			anim.setDuration(500);
			activity.titleBar.startAnimation (anim);
		} else {
			// 工具条打开.
			activity.titleBar.setVisibility (View.VISIBLE);
			TranslateAnimation anim = new TranslateAnimation (0, 0, -activity.titleBar.getHeight(), 0);
			anim.setDuration(500);
			activity.titleBar.startAnimation (anim);
		}
	}
}
