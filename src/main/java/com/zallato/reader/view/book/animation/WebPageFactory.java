/*
 * Builds a WebPage2 for a widget model and context, returned as its concrete type or, through
 * ViewFactory, as a ShareOverlay.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class WebPageFactory implements ViewFactory {
	public WebPage2 createWebPage(BookWidget model, Context context) {
		return new WebPage2(model, context);
	}
	
	@Override
	public ShareOverlay createElement(BookWidget model, Context context) {
		return createWebPage(model, context);
	}
}
