package com.zallato.reader.view.book;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.zallato.reader.app.ReaderState;

/**
 * The pager of a book's pages. It keeps the current page and its two neighbours as children, made
 * by the adapter, and lays them out side by side, gap pixels apart, with the current page centred.
 * A swipe or fling turns the page while pageTurnEnabled; a pinch zooms the current page, which can
 * then be panned. Subclasses follow each change through the onPage* hooks.
 */
public abstract class ReaderView extends AdapterView<Adapter> implements GestureDetector.OnGestureListener,
        ScaleGestureDetector.OnScaleGestureListener {
    private static final float MAX_SCALE = 5.0f;

    /** Left and top of the current page on the screen, as last laid out. */
    public static float pageLeft, pageTop;

    protected Adapter adapter;
    protected int currentIndex;
    /** Cleared by TouchPageView when a page is selected; message 9 to ReaderState.uiHandler sets it again. */
    public boolean pageTurnEnabled = true;
    /** Cleared once the last page is shown; a forward turn from there shows the last-page message. */
    protected boolean hasMorePages = true;
    /** The pager's gesture detector; the pages pass it on to their overlay layer. */
    GestureDetector gestureDetector;

    private final ScaleGestureDetector scaleDetector;
    private final SparseArray<View> pages = new SparseArray<View>();
    private final Handler handler = new Handler();
    private final int gap;
    private float scale = 1.0f;
    private float xScroll, yScroll;
    private boolean scaling, flung, settlePending;
    private int shownIndex = -1;

    public ReaderView(Context ctx, int gap) {
        super(ctx);
        this.gap = gap;
        this.gestureDetector = new GestureDetector(ctx, this);
        this.scaleDetector = new ScaleGestureDetector(ctx, this);
    }

    protected abstract void onPageSelected(View page);

    protected abstract void onPageFinished(View page);

    protected abstract void onPageCleared(View page);

    protected abstract void onPageFlipped(int index, View page);

    protected abstract void onPageIndexChanged(int index);

    public abstract void showLastPageMessage();

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        release();
        this.adapter = adapter;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return getCurrentView();
    }

    @Override
    public void setSelection(int index) {
        setCurrentPageIndex(index);
    }

    public View getCurrentView() {
        return pages.get(currentIndex);
    }

    public int getCurrentPageIndex() {
        return currentIndex;
    }

    /**
     * Jumps to page index (0-based): the pages held are cleared and made again, so each one
     * shown after a jump loads afresh.
     */
    public void setCurrentPageIndex(int index) {
        if (index != currentIndex) {
            for (int i = 0; i < pages.size(); i++) {
                onPageCleared(pages.valueAt(i));
            }
            pages.clear();
            removeAllViewsInLayout();
        }
        moveTo(index);
    }

    /**
     * Shows page index (0-based) unzoomed. The page left behind is finished after this call
     * returns, and the new one is selected once it is laid out.
     */
    private void moveTo(int index) {
        if (index != currentIndex) {
            View old = pages.get(currentIndex);
            if (old != null) {
                handler.post(new HidePageRunnable(this, old));
            }
            currentIndex = index;
            onPageIndexChanged(index);
        }
        scale = 1.0f;
        xScroll = 0;
        yScroll = 0;
        settlePending = true;
        requestLayout();
    }

    public void showPage(int index) {
        setCurrentPageIndex(index);
    }

    public void applyConfiguration(Configuration configuration) {
        for (int i = 0; i < pages.size(); i++) {
            ((RotatingPageView) pages.valueAt(i)).onRotate(configuration);
        }
        moveTo(currentIndex);
    }

    /** Clears and removes every page; the pager shows nothing until it gets an adapter again. */
    public void release() {
        for (int i = 0; i < pages.size(); i++) {
            onPageCleared(pages.valueAt(i));
        }
        pages.clear();
        removeAllViewsInLayout();
        adapter = null;
        settlePending = false;
    }

    private void turn(int step) {
        int index = currentIndex + step;
        if (index >= adapter.getCount()) {
            if (!hasMorePages) {
                showLastPageMessage();
            }
            index = currentIndex;
        } else if (index < 0) {
            index = currentIndex;
        }
        moveTo(index);
    }

    /**
     * Ends a drag or pinch. A page dragged more than half out of the view turns to that neighbour
     * while turning is enabled; otherwise the page moves back to fill the view.
     */
    private void settle() {
        View page = getCurrentView();
        if (page == null) {
            return;
        }
        float width = page.getMeasuredWidth() * scale;
        float height = page.getMeasuredHeight() * scale;
        float left = (getWidth() - width) / 2 + xScroll;
        if (pageTurnEnabled && left + width < getWidth() / 2) {
            turn(1);
        } else if (pageTurnEnabled && left > getWidth() / 2) {
            turn(-1);
        } else {
            float maxX = Math.max(0, (width - getWidth()) / 2);
            float maxY = Math.max(0, (height - getHeight()) / 2);
            xScroll = Math.min(Math.max(xScroll, -maxX), maxX);
            yScroll = Math.min(Math.max(yScroll, -maxY), maxY);
            settlePending = true;
            requestLayout();
        }
    }

    private View page(int index) {
        View view = pages.get(index);
        if (view == null) {
            // Always a new view.
            view = adapter.getView(index, null, this);
            addViewInLayout(view, 0, generateDefaultLayoutParams(), true);
            view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            pages.put(index, view);
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (Math.abs(pages.keyAt(i) - currentIndex) > 1) {
                View view = pages.valueAt(i);
                onPageCleared(view);
                removeViewInLayout(view);
                pages.removeAt(i);
            }
        }
        View current = page(currentIndex);
        int width = (int) (current.getMeasuredWidth() * scale);
        int height = (int) (current.getMeasuredHeight() * scale);
        int x = (int) ((right - left - width) / 2 + xScroll);
        int y = (int) ((bottom - top - height) / 2 + yScroll);
        current.layout(x, y, x + width, y + height);
        pageLeft = x;
        pageTop = y;
        if (currentIndex > 0) {
            View previous = page(currentIndex - 1);
            int previousY = (bottom - top - previous.getMeasuredHeight()) / 2;
            previous.layout(x - gap - previous.getMeasuredWidth(), previousY, x - gap, previousY + previous.getMeasuredHeight());
        }
        if (currentIndex + 1 < adapter.getCount()) {
            View next = page(currentIndex + 1);
            int nextY = (bottom - top - next.getMeasuredHeight()) / 2;
            next.layout(x + width + gap, nextY, x + width + gap + next.getMeasuredWidth(), nextY + next.getMeasuredHeight());
        }
        if (settlePending) {
            settlePending = false;
            if (shownIndex != currentIndex) {
                shownIndex = currentIndex;
                onPageFlipped(currentIndex, current);
            }
            // Selecting the page clears pageTurnEnabled; message 9, queued behind it, sets it again.
            handler.post(new ShowPageRunnable(this, current));
            if (ReaderState.getInstance().uiHandler != null) {
                ReaderState.getInstance().uiHandler.sendEmptyMessage(9);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaling) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            flung = false;
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flung) {
            settle();
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!scaling) {
            xScroll -= distanceX;
            yScroll -= distanceY;
            requestLayout();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * A sideways fling turns the page while turning is enabled; a zoomed page turns only once its
     * edge on that side is inside the view.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        View page = getCurrentView();
        if (!pageTurnEnabled || page == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
            return false;
        }
        float width = page.getMeasuredWidth() * scale;
        float left = (getWidth() - width) / 2 + xScroll;
        if (velocityX < 0 && left + width <= getWidth()) {
            flung = true;
            turn(1);
        } else if (velocityX > 0 && left >= 0) {
            flung = true;
            turn(-1);
        }
        return flung;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaling = true;
        return true;
    }

    /** Zooms the current page between 1 and MAX_SCALE, keeping the point under the fingers in place. */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float previous = scale;
        scale = Math.min(Math.max(scale * detector.getScaleFactor(), 1.0f), MAX_SCALE);
        float focusX = detector.getFocusX() - getWidth() / 2f;
        float focusY = detector.getFocusY() - getHeight() / 2f;
        xScroll = focusX - (focusX - xScroll) * scale / previous;
        yScroll = focusY - (focusY - yScroll) * scale / previous;
        requestLayout();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        scaling = false;
    }
}
