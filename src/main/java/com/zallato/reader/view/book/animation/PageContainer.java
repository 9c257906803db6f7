/*
 * Hosts one RegionBitmapView as its first child and forwards scrolling, zooming, sizing, page data
 * and item binding to it. Any other child tagged with a ShareOverlay is measured from its book
 * model's size scaled by the page view's current scale. Such children are laid out by their book
 * at the item's layout scale. Touch events go to the parent ViewGroup while passTouchToParent is
 * true, which is the default.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.view.book.share.ShareOverlay;

public class PageContainer extends ViewGroup {
    private RegionBitmapView pageView;
    private int pageIndex = -1;
    private boolean passTouchToParent = true;

    public PageContainer(Context context, ShareOverlay item, PageContentInfo pageContentInfo) {
        super(context);
        pageView = new RegionBitmapView(context, item, pageContentInfo);
        addView(pageView);
    }

    /**
     * decodeAll is passed straight to the RegionBitmapView constructor.
     */
    public PageContainer(Context context, ShareOverlay item, PageContentInfo pageContentInfo, boolean decodeAll) {
        super(context);
        pageView = new RegionBitmapView(context, item, pageContentInfo,decodeAll);
        addView(pageView);
    }

    public PageContentInfo getPageData() {
        // Relies on the page view being child 0, which both constructors ensure by adding it
        // first.
        return ((RegionBitmapView) getChildAt(0)).getPage();
    }

    public void scrollBy(float x, float y) {
        ((RegionBitmapView) getChildAt(0)).decodeRegion(x, y);
    }

    /**
     * A zoom changes the scale that onMeasure uses for overlay children, hence the relayout as
     * well as the redraw.
     */
    public void zoomTo(float zoom, float focusX, float focusY, boolean pan) {
        pageView.zoomAt(zoom, focusX, focusY, pan);
        invalidate();
        requestLayout();
    }

    public void setSize(int width, int height) {
        pageView.setViewSize(width, height);
        // postInvalidate queues the redraw, so this may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }

    public void setScale(PointF scale) {
        pageView.applyScaleFactor(scale);

    }

    public void setPageData(PageContentInfo newPage) {
        pageView.loadFitPageAsync(newPage);
        invalidate();

    }
    
    public void setPageItem(ShareOverlay item,boolean scrollbar) {
        pageView.rebind(item,scrollbar);
        invalidate();

    }

    public void setPassTouchToParent(boolean passTouchToParent) {
        this.passTouchToParent = passTouchToParent;
    }

    public void setAltPageData(PageContentInfo newPage) {
        pageView.loadPageAsync(newPage);
        invalidate();
    }

    public boolean isAtStart() {
        return pageView.atLeftEdge();

    }

    public boolean isAtEnd() {
        return pageView.atRightEdge();
    }

    public PointF getOffset() {
        PointF position = pageView.getOffset();
        return position;
    }

    /**
     * Returns the page view's scale, while getOffset returns its offset.
     */
    public PointF getScale() {
        PointF scale = pageView.getScale();
        return scale;
    }

    public void resetZoom() {
        // Resetting the zoom calls the page view's release.
        pageView.release();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children without a tag are skipped; each tagged child gets an EXACTLY spec from
            // scaleBy applied to its model width or height and the page view's x or y scale,
            // truncated to int.
            ShareOverlay item = (ShareOverlay) child.getTag();
            if (item != null) {
                int widthSpec = MeasureSpec.makeMeasureSpec((int)item.book.scaleBy(item.book.model.getWidth(), pageView.getScale().x),
                        MeasureSpec.EXACTLY);

                int heightSpec = MeasureSpec.makeMeasureSpec((int)item.book.scaleBy(item.book.model.getHeight(), pageView.getScale().y),
                        MeasureSpec.EXACTLY);

                child.measure(widthSpec, heightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int width = r - l;
        int height = b - t;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The page view fills the container; other children are placed by their book.
            if (child instanceof RegionBitmapView)
                child.layout(0, 0, width, height);
            else {
                ShareOverlay item = (ShareOverlay) child.getTag();
                if (item != null) {
                    item.book.layoutView(child, item.pageLayout.scale);
                }
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // The parent's result is returned as is; with no parent or with forwarding off, the normal
        // ViewGroup handling runs.
        if (getParent() != null && passTouchToParent)
            return ((ViewGroup) getParent()).onTouchEvent(ev);

        return super.onTouchEvent(ev);
    }

}
