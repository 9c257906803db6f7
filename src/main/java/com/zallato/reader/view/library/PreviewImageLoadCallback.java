package com.zallato.reader.view.library;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zallato.reader.util.BitmapCallback;

/**
 * 页面图片加载回调.<br/>
 * 
 */
class PreviewImageLoadCallback implements BitmapCallback {

	/**
	 * 外部类引用.<br/>
	 */
	final PreviewImageActivity activity;
	
	
	/**
	 * 构造函数.<br/>
	 * @param activity 外部类对象.<br/>
	 */
	PreviewImageLoadCallback (PreviewImageActivity activity) {
		this.activity = activity;
	}
	
	
	/**
	 * 当加载指定id的Bitmap完成时回调此函数.<br/>
	 * @param bmp 加载的了图形数据.<br/>
	 * @param id 目标对象被加载的id.<br/>
	 */
	@Override
	public void onBitmapLoaded (Bitmap bmp, int id) {
	}

	
	/**
	 * 当图像已加载并被送到目标ImageView控件时回调此函数.<br/>
	 * @param bmp Bitmap对象.<br/>
	 * @param view 已加载图形的目标ImageView控件.<br/>
	 */
	@Override
	public void onBitmapAssigned (Bitmap bmp, ImageView view) {
		// A null view or bitmap is ignored, so the placeholder image stays.
		if (view != null && bmp != null) {
			view.setImageBitmap (bmp);
		}
	}
}
