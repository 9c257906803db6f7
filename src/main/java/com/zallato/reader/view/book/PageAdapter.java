/*
 * Adapter that supplies one RotatingPageView per page in a book's child list. getView reuses the
 * recycled view or creates one, then binds it to the page resource at that position. It then
 * starts rendering with the page size, the parent ReaderView's gesture detector and the toggle
 * button layout. Page sizes come from each page's __width__ and __height__ properties and are
 * cached by position, so each one is parsed only once.
 */
package com.zallato.reader.view.book;

import android.content.Context;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class PageAdapter extends BaseAdapter {
    private com.zallato.reader.model.book.core.ChildList book;
    private com.zallato.reader.view.book.common.ToggleButtonLayout pageLayout;
    /**
     * Fixed at construction from book.size(), so later changes to the list's size are not
     * reflected in getCount.
     */
    private int count;
    private final Context context;
    /**
     * Maps position to a PointF page size, filled lazily in getView.
     */
    private final SparseArray pageSizeCache = new SparseArray();

    public PageAdapter(Context context, com.zallato.reader.model.book.core.ChildList book,
                       com.zallato.reader.view.book.common.ToggleButtonLayout pageLayout) {
        this.context = context;
        this.book = book;
        this.count = book.size();
        this.pageLayout = pageLayout;
    }

    /**
     * Scans the whole property table. A missing key leaves that coordinate at 0, and a repeated
     * key overwrites the earlier value. Float.parseFloat throws NumberFormatException on text that
     * is not a number.
     */
    private PointF readPageSize(com.zallato.reader.model.book.core.Resource bookPage) {
        PointF pointF = new PointF();
        for (int i = 0; i < bookPage.getPropertyTable().size(); i++) {
            com.zallato.reader.model.book.core.ValueItem vi =
                (com.zallato.reader.model.book.core.ValueItem) bookPage.getPropertyTable().itemAt(i);
            if (vi.key.equals("__width__")) {
                pointF.x = Float.parseFloat(vi.valueItem.getText());
            } else if (vi.key.equals("__height__")) {
                pointF.y = Float.parseFloat(vi.valueItem.getText());
            }
        }
        return pointF;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.count;
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // Items are not exposed; callers work with positions only.
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View view, ViewGroup viewGroup) {
        RotatingPageView rotatingPageView;
        if (view == null) {
            // The parent must be a ReaderView, because getView casts it to reach the gesture
            // detector.
            rotatingPageView = new RotatingPageView(this.context, viewGroup);
        } else {
            rotatingPageView = (RotatingPageView) view;
        }
        // A reused view is bound to this position's page too.
        rotatingPageView.bindPage((com.zallato.reader.model.book.core.Resource) this.book.itemAt(position));

        // page sizes are read once from the page properties and cached by position
        PointF pointF = (PointF) this.pageSizeCache.get(position);
        if (pointF != null) {
            rotatingPageView.startRender(pointF, ((ReaderView) viewGroup).gestureDetector, pageLayout);
        } else {
            PointF pointFReadPageSize =
                readPageSize((com.zallato.reader.model.book.core.Resource) this.book.itemAt(position));
            // SparseArray.append behaves like put when positions arrive out of order, so scrolling
            // backwards still caches correctly.
            this.pageSizeCache.append(position, pointFReadPageSize);
            rotatingPageView.startRender(pointFReadPageSize, ((ReaderView) viewGroup).gestureDetector, pageLayout);
        }
        return rotatingPageView;
    }

}
