/*
 * ViewFactory that builds a BookAnimationView from a widget and context. createElement only
 * delegates to createAnimationView, so a caller holding the ViewFactory type gets the view as a
 * ShareOverlay.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

/**
 * 页面动画视图工厂
 * 
 */
public class BookAnimationViewFactory implements ViewFactory
{
    /**
	 * 创建动画视图
	 * 
	 * @param widget 动画视图属性
	 * @param context 应用上下文
	 * @return 动画视图对象
	 */
	public BookAnimationView createAnimationView(BookWidget widget, Context context)
	{
		return new BookAnimationView(widget, context);
	}

	@Override
	public ShareOverlay createElement(BookWidget widget, Context context)
	{
		return createAnimationView(widget, context);
	}
}
