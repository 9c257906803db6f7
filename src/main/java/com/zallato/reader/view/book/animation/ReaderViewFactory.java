/*
 * Builds VideoPage views; createElement returns the result of createBookView typed as
 * ShareOverlay, so every model passed to this factory yields a new VideoPage.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

/**
 * Factory for VideoPage.
 * 
 *
 */
public class ReaderViewFactory implements ViewFactory {

	public VideoPage createBookView(BookWidget model, Context context) {		
		VideoPage output = new VideoPage(model, context);		
		return output;
	}
	
	@Override
	public ShareOverlay createElement(BookWidget model, Context context) {		
		return createBookView(model, context);
	}
}
