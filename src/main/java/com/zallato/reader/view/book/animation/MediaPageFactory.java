/*
 * Builds a MediaPage for a widget and context; createElement returns it through the ViewFactory
 * interface.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class MediaPageFactory implements ViewFactory  {

     public MediaPage createPage(BookWidget element,Context context) {
            return new MediaPage(element, context);
    }

	@Override
	public ShareOverlay createElement(BookWidget widget, Context context) {
		// Delegates to createPage so both entry points build the same overlay type.
		return createPage(widget, context);
	}

}
