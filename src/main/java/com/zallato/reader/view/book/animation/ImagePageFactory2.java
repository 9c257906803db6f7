/*
 * Builds an ImagePage2 for a widget model and context, returned as its concrete type or, through
 * ViewFactory, as a ShareOverlay.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class ImagePageFactory2 implements ViewFactory {
	public ImagePage2 createImagePage(BookWidget model, Context context) {
		return new ImagePage2(model, context);
	}
	
	@Override
	public ShareOverlay createElement(BookWidget model, Context context) {
		return createImagePage(model, context);
	}
}
