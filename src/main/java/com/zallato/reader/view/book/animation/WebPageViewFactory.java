/*
 * Factory that wraps each given widget in a new WebPageView; the widget must be a ContentModel, or
 * the constructor's cast fails.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class WebPageViewFactory implements ViewFactory {

	@Override
	public ShareOverlay createElement(BookWidget elem1, Context context) {
		return new WebPageView(elem1, context);
	}
}
