package com.zallato.reader.view.library;

/**
 * 这里是对ViewPager滑动换页的监听器.<br/>
 * 
 */
class PreviewPageChangeListener implements android.support.v4.view.bw {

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
	 * Only the single-int callback does any work. This method and b ignore their arguments.
	 */
	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {}

	
	/**
	 * 当页面选中时回调.<br/>
	 * @param page 选中的页面.<br/>
	 */
	@Override
	public void a(int page) {
		// 通知页面索引对象, 显示选中.
		activity.indicator.setCurrentPage(page);
	}

	
	@Override
	public void b(int page) {}
}
