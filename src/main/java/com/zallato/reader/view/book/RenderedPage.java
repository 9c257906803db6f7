/*
 * Holds one page patch for rendering: the bitmap to draw into, the size passed to drawPage as the
 * page size, and the patch bounds within it.
 */
package com.zallato.reader.view.book;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

class RenderedPage {
    public Bitmap bitmap;
    public Rect bounds;
    public Point size;

    public RenderedPage(Bitmap bitmap, Point size, Rect bounds) {
        this.bitmap = bitmap;
        this.size = size;
        this.bounds = bounds;
    }
}
