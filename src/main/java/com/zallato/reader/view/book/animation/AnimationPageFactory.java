/*
 * Builds an AnimationPage for a widget model and context, returned as its concrete type or,
 * through ViewFactory, as a ShareOverlay.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class AnimationPageFactory implements ViewFactory {
	public AnimationPage createAnimationPage(BookWidget model, Context context) {
		return new AnimationPage(model, context);
	}
	
	@Override
	public ShareOverlay createElement(BookWidget model, Context context) {
		return createAnimationPage(model, context);
	}
}
