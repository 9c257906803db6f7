/*
 * Creates a new PageView for a book widget on each call; createElement meets the ViewFactory
 * contract by delegating to createPageView.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;

import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class PageViewFactory implements ViewFactory
{
    public PageViewFactory() {}

    public PageView createPageView(BookWidget widget, Context context)
    {
        return new PageView(widget, context);
    }

    @Override
    public ShareOverlay createElement(BookWidget widget, Context context)
    {
        return createPageView(widget, context);
    }
}
