/*
 * Builds a new TabSwitchView for each model and context passed to createElement.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

/**
 * Factory for TabSwitchView.
 * 
 *
 */
public class TabSwitchViewFactory implements ViewFactory {

	@Override
	public ShareOverlay createElement(BookWidget model, Context context) {		
		TabSwitchView output = new TabSwitchView(model, context);		
		return output;
	}
}
