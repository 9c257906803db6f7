/*
 * A WebView that draws a thin load-progress bar and hands horizontal drags to its parent. The bar
 * is a child kept at the current scroll offset, so it stays at the visible top edge, and
 * ProgressChromeClient drives its value. Touch handling tracks travel since the last down and,
 * once a drag qualifies, routes moves to the parent instead of the page.
 */
package com.zallato.reader.view.book.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ScrollWebView extends WebView
{
    private float travelY;
    private float travelX;
    private float lastX;
    private float lastY;
    private float touchSlop;
    private boolean scrolling;
    private int scrollX;
    private int scrollY;
    private int prevScrollX;
    ProgressBar progressBar;
    
    public ScrollWebView(Context context)
    {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 3 pixels tall across the full width, at (0, 0) before any scroll.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3, 0, 0));
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient(this));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop)
    {
        AbsoluteLayout.LayoutParams layoutparams = (AbsoluteLayout.LayoutParams)progressBar.getLayoutParams();
        // Matching the bar's position to the scroll offset keeps it in view; scrollX also feeds
        // the drag test in onTouchEvent.
        layoutparams.x = left;
        layoutparams.y = top;
        progressBar.setLayoutParams(layoutparams);
        scrollX = left;
        scrollY = top;
        super.onScrollChanged(left, top, oldLeft, oldTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        switch(motionevent.getAction())
        {
        case MotionEvent.ACTION_DOWN:
            travelX = 0.0F;
            travelY = 0.0F;
            lastX = motionevent.getX();
            lastY = motionevent.getY();
            // Each down clears the drag decision and is passed to the parent so it sees the
            // gesture start.
            scrolling = false;
            scrollX = 0;
            scrollY = 0;
            ((ViewGroup)getParent()).onTouchEvent(motionevent);

            break;
        case MotionEvent.ACTION_UP:
            if(scrolling)
            {
                ((ViewGroup)getParent()).onTouchEvent(motionevent);
            }

            scrolling = false;
            break;
        case MotionEvent.ACTION_MOVE:
            float x = motionevent.getX();
            float y = motionevent.getY();
            // The threshold is ten slops: 160 px for a 16 px slop.
            travelX = travelX + Math.abs(x - lastX);
            travelY = travelY + Math.abs(y - lastY);
            // horizontal drag past the slop while the page itself did not scroll goes to the parent
            if(travelX > touchSlop * 10F && scrollX == prevScrollX)
            {
                scrolling = true;
            }

            // prevScrollX holds the offset seen at the previous move; equal values mean the page
            // did not scroll horizontally between the two moves.
            prevScrollX = scrollX;
            lastX = x;
            lastY = y;

            // Once set, scrolling stays true for the rest of the gesture, and those moves skip the
            // WebView's own handling.
            if(scrolling)
            {
                return ((ViewGroup)getParent()).onTouchEvent(motionevent);
            }
            break;
        }
        

        return super.onTouchEvent(motionevent);
    }
}
