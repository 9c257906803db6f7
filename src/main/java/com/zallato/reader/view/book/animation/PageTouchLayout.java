/*
 * Lays out the page's children and splits one touch stream between the page and the view outside
 * it. Children that are PageContainer instances are sized to the page dimensions times the current
 * zoom, and all other children fill the layout. Each event is rewritten to screen coordinates. A
 * mostly horizontal drag toward an edge the page has already reached (atMinX or atMaxX) is
 * forwarded to the parent of owner.view and marked as intercepted. Every other event goes to
 * owner.handleTouch.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Touch layer over the book page. Mostly horizontal drags toward a side the
 * page cannot scroll any further are forwarded to the touch child's parent;
 * all other events are handed to the owning page.
 */
class PageTouchLayout extends ViewGroup
{
    final AnimationPage owner;
    private float totalDy;
    private float totalDx;
    private float lastX;
    private float lastY;
    private boolean intercepted;

    public PageTouchLayout(AnimationPage page, Context context)
    {
        super(context);
        owner = page;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int width = r - l;
        int height = b - t;
        int count = getChildCount();

        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);

            if (child instanceof PageContainer)
            {
                float scale;

                // The zoom comes from book.scaleTransform.left when a transform exists, otherwise
                // from pageLayout.scale; for example, a pageWidth of 600 at scale 1.5 gives a
                // 900-pixel-wide container.
                if (owner.book.scaleTransform != null)
                    scale = owner.book.scaleTransform.left;
                else
                    scale = owner.pageLayout.scale;

                int bookWidth = (int) (owner.pageWidth * scale);
                int bookHeight = (int) (owner.pageHeight * scale);

                child.layout(0, 0, bookWidth, bookHeight);
            }
            else
            {
                child.layout(0, 0, width, height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        super.onMeasure(widthSpec, heightSpec);
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);

            child.measure(widthSpec, heightSpec);
        }

        setMeasuredDimension(widthSpec, heightSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        float x, y;

        // After this, getX and getY return screen coordinates, so the distances below are measured
        // in screen pixels and the receivers get the rewritten event.
        ev.setLocation(ev.getRawX(), ev.getRawY());
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:

                // Per-gesture state is reset on each down, so one drag's totals never carry into
                // the next.
                totalDy = totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                // The down goes to the parent and, because intercepted is now false, also to the
                // owner below, so both have a start point if the drag is handed over later.
                intercepted = false;
                ((ViewGroup) owner.view.getParent())
                        .onTouchEvent(ev);
                break;

            case MotionEvent.ACTION_UP:

                // The parent gets the up only if it took over the gesture; otherwise the owner
                // receives it below.
                if (intercepted)
                    ((ViewGroup) owner.view.getParent())
                            .onTouchEvent(ev);
                intercepted = false;
                break;

            case MotionEvent.ACTION_MOVE:

                x = ev.getX();
                y = ev.getY();

                // Absolute steps are summed, so back-and-forth motion counts: x steps of +10 and
                // -10 with y steps of 3 and 3 give totalDx 20 against totalDy 6.
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);

                // The drag is handed over only while the page sits at its left limit moving right
                // or at its right limit moving left. Once intercepted is set it stays set until
                // the next up, so later moves skip the owner even if they fail this test.
                if (totalDx > totalDy)
                    if ((owner.atMinX && x > lastX) ||
                            (owner.atMaxX && x < lastX))
                    {
                        ((ViewGroup) owner.view.getParent())
                                .onTouchEvent(ev);
                        intercepted = true;
                    }

                // The last position is updated on every move, forwarded or not, so each step is
                // measured from the previous event.
                lastX = x;
                lastY = y;
                break;
        }

        // Once intercepted is set, the owner gets nothing more from this gesture, including the
        // up.
        if (!intercepted)
            owner.handleTouch(ev);

        // Every event is consumed, so this layout stays the target for the rest of the gesture.
        return true;
    }
}
