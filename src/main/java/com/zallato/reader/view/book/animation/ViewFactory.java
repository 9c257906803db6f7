/*
 * Builds the ShareOverlay view for a book widget model; ElementClassMap names the implementations
 * by class.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public interface ViewFactory {
    ShareOverlay createElement(BookWidget bookWidget, Context context);
}
