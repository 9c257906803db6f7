/*
 * Draws the search popup's background: a dark gray rounded rectangle with a triangular notch
 * rising from its top edge toward the top of the view. All corner points are computed once in the
 * constructor from the owner panel's scale and this view's height. onDraw then fills the rectangle
 * and the triangle in the same color so they read as one shape.
 */
package com.zallato.reader.view.book.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

class BubbleBackground extends View
{
    /**
     * Each point is an {x, y} pair in pixels.
     */
    private float[] bubbleTopLeft;
    private float[] triangleLeft;
    private float[] triangleTip;
    private float[] triangleRight;
    private float[] bubbleTopRight;
    private float[] bubbleBottomRight;
    private float[] bubbleBottomLeft;

    private Paint paint;
    private String colorCode = "#FF474747";
    private Path arrowPath;
    private RectF bubbleRect;
    /**
     * Vertical offset of the rectangle's top edge; the triangle fills the band above it.
     */
    private static final int inset = 15;
    // Bubble width, in units of the panel's scale.
    private static final int designWidth = 300;
    private static final int cornerRadius = 10;

    private int width;
    private int height;
    final SearchPanel owner;

    public BubbleBackground(SearchPanel owner, Context context, int width,
                            int height)
    {
        super(context);

        this.owner = owner;
        this.width = width;
        this.height = height;

        computePoints();
    }

    /**
     * Reads owner.scale, so the panel must set scale before constructing this view. For example,
     * scale 2 and height 40 give a tip at (560,0), a base from (530,30) to (590,30) and a
     * rectangle from (0,30) to (600,1230).
     */
    private void computePoints()
    {
        bubbleTopLeft = new float[] {0, inset * owner.scale};
        triangleLeft = new float[] {
                designWidth * owner.scale - height - inset * owner.scale,
                inset * owner.scale};
        triangleTip = new float[] {designWidth * owner.scale - height, 0};
        // 315 is designWidth plus inset, so the base extends inset*scale to each side of the tip.
        triangleRight = new float[] {315 * owner.scale - height, inset *
                owner.scale};
        bubbleTopRight = new float[] {designWidth * owner.scale, inset *
                owner.scale};
        bubbleBottomRight = new float[] {designWidth * owner.scale, 615 *
                owner.scale};
        bubbleBottomLeft = new float[] {0, 615 * owner.scale};
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colorCode));

        // The rectangle spans from the top-left point to the bottom-right point; cornerRadius is
        // applied in raw pixels, not scaled.
        bubbleRect = new RectF(bubbleTopLeft[0], bubbleTopLeft[1],
                bubbleBottomRight[0], bubbleBottomRight[1]);
        canvas.drawRoundRect(bubbleRect, cornerRadius, cornerRadius, paint);

        arrowPath = new Path();
        arrowPath.moveTo(triangleLeft[0], triangleLeft[1]);
        arrowPath.lineTo(triangleTip[0], triangleTip[1]);
        arrowPath.lineTo(triangleRight[0], triangleRight[1]);
        arrowPath.close();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colorCode));
        // The triangle uses the rectangle's color, so the two shapes join without a seam.
        canvas.drawPath(arrowPath, paint);
    }
}
