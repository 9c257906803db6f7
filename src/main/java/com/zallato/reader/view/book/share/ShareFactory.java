/*
 * Creates overlay views and models. createView looks up a ViewFactory by the overlay's target id
 * and returns null when none is registered, and getModel fetches or creates the BookWidget through
 * the WidgetFactory singleton.
 */
package com.zallato.reader.view.book.share;

import android.content.Context;

import com.zallato.reader.view.book.animation.ViewFactory;

/***
 * Factory class for creating Views of Overlay elements.
 * */

public class ShareFactory {
	
	public ShareFactory() {
	}
	
	public static ShareOverlay createView(com.zallato.reader.model.book.core.Overlay item,
			BookWidget owner, Context context) {
		
		return getViewFactory(item) == null ? null : getViewFactory(item)
				.createElement(owner, context);
		
	}
	
	public static BookWidget getModel( com.zallato.reader.model.book.core.Overlay item) {

		return WidgetFactory.getInstance().getOrCreate(item);

	}

	private static ViewFactory getViewFactory(
			com.zallato.reader.model.book.core.Overlay item) {

		return OverlayClassRegistry.create(item.getTargetId());

	}

}
