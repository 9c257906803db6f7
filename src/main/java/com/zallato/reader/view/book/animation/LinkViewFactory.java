/*
 * ViewFactory that ElementClassMap names for "link" and "PDFLink"; it wraps the widget in an
 * ImageLinkView, which casts it to LinkElement.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class LinkViewFactory implements ViewFactory {
    @Override
    public ShareOverlay createElement(BookWidget model, Context ctx) {
        return new ImageLinkView(model, ctx);
    }
}
