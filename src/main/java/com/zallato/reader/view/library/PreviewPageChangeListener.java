package com.zallato.reader.view.library;

import android.support.v4.view.ViewPager;

/**
 * 这里是对ViewPager滑动换页的监听器.<br/>
 * 
 */
class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * 外部类的引用.
     */
    final PreviewImageActivity activity;
    

    /**
     * 构造函数.<br/>
     * @param activity 外部对象类.<br/>
     */
    PreviewPageChangeListener (PreviewImageActivity activity) {
    	this.activity = activity;
    }


	/**
	 * Only onPageSelected does any work. This method and onPageScrollStateChanged ignore their arguments.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	
	/**
	 * 当页面选中时回调.<br/>
	 * @param page 选中的页面.<br/>
	 */
	@Override
	public void onPageSelected(int page) {
		// 通知页面索引对象, 显示选中.
		activity.indicator.setSelectedIndex(page);
	}

	
	@Override
	public void onPageScrollStateChanged(int page) {}
}
