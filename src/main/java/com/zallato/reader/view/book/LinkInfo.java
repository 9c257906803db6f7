package com.zallato.reader.view.book;

import android.graphics.RectF;

/**
 * A link area of a page, in page units; PageHighlightView draws it.
 */
public class LinkInfo extends RectF {
}
