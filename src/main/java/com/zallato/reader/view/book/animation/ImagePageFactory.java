/*
 * Builds an ImagePage for a widget and context; createElement returns it through the ViewFactory
 * interface.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class ImagePageFactory implements ViewFactory  {
	
     public ImagePage createPage(BookWidget element,Context context) {
            return new ImagePage(element, context);
    }

	@Override
	public ShareOverlay createElement(BookWidget widget, Context context) {
		// Delegates to createPage so both entry points build the same overlay type.
		return createPage(widget, context);
	}

}
