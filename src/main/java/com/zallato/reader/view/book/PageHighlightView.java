/*
 * Overlay view that draws a page's hit rectangles and link rectangles as filled boxes over the
 * page. Both are scaled from page coordinates to the view's current width.
 */
package com.zallato.reader.view.book;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

class PageHighlightView extends View {
    final PageView pageView;

    PageHighlightView(PageView pageView, Context context) {
        super(context);
        this.pageView = pageView;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Maps page coordinates to view pixels as fitScale times view width divided by fit width,
        // e.g. fitScale 0.5, width 1200 and fitSize.x 600 give 1.0.
        float scale = this.pageView.fitScale * getWidth() / this.pageView.fitSize.x;
        Paint paint = new Paint();
        // Hit rectangles are drawn whenever the page is not recycled and has them.
        if (!this.pageView.recycled && this.pageView.hitRects != null) {
            paint.setColor(-2141891073);
            for (RectF rectF : this.pageView.hitRects) {
                canvas.drawRect(rectF.left * scale,
                                rectF.top * scale,
                                rectF.right * scale,
                                rectF.bottom * scale,
                                paint);
            }
        }
        // Link rectangles additionally need the page to be dirty.
        if (this.pageView.recycled || this.pageView.linkInfos == null || !this.pageView.dirty) {
            return;
        }
        paint.setColor(-2130719608);
        for (RectF rectF2 : this.pageView.linkInfos) {
            canvas.drawRect(rectF2.left * scale,
                            rectF2.top * scale,
                            rectF2.right * scale,
                            rectF2.bottom * scale,
                            paint);
        }
    }
}
