package com.zallato.reader.view.book.common;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView that passes long horizontal drags to its parent when the page cannot scroll further
 * sideways.
 */
public class ScrollWebView extends WebView
{
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;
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
        // The bar is 3 px high, full width, at 0,0.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(-1, 3, 0, 0));
        addView(progressBar);
        setWebChromeClient(new ProgressChromeClient(this));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onScrollChanged(int i, int j, int k, int l)
    {
        AbsoluteLayout.LayoutParams layoutparams = (AbsoluteLayout.LayoutParams)progressBar.getLayoutParams();
        // Moving the bar to the scroll offset keeps it at the visible top left.
        layoutparams.x = i;
        layoutparams.y = j;
        progressBar.setLayoutParams(layoutparams);
        scrollX = i;
        scrollY = j;
        super.onScrollChanged(i, j, k, l);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionevent)
    {
        switch(motionevent.getAction())
        {
        case 0:
            lastY = 0.0F;
            lastX = 0.0F;
            // totalDx/totalDy hold the last pointer position. lastY and lastX hold the X and Y
            // travel.
            totalDx = motionevent.getX();
            totalDy = motionevent.getY();
            scrolling = false;
            // Reset so that the first move's comparison starts from no scroll.
            scrollX = 0;
            scrollY = 0;
            ((ViewGroup)getParent()).onTouchEvent(motionevent);

            break;
        case 1: 
            if(scrolling)
            {
                ((ViewGroup)getParent()).onTouchEvent(motionevent);
            }

            scrolling = false;
            break;
        case 2: 
            float f = motionevent.getX();
            float f1 = motionevent.getY();
            // lastY adds the X moves and lastX the Y moves. The threshold is ten slops: 160 px for
            // a 16 px slop.
            lastY = lastY + Math.abs(f - totalDx);
            lastX = lastX + Math.abs(f1 - totalDy);
            // horizontal drag past the slop while the page itself did not scroll goes to the parent
            if(lastY > touchSlop * 10F && scrollX == prevScrollX)
            {
                scrolling = true;
            }

            // If scrollX equals the previous value, the page did not scroll sideways between
            // moves.
            prevScrollX = scrollX;
            totalDx = f;
            totalDy = f1;

            if(scrolling)
            {
                // Once scrolling starts, moves go only to the parent and the page stops handling
                // them.
                return ((ViewGroup)getParent()).onTouchEvent(motionevent);
            }
            break;
        }
        

        // The WebView still gets down, up and early moves, so normal scrolling and taps keep
        // working.
        return super.onTouchEvent(motionevent);
    }
}
