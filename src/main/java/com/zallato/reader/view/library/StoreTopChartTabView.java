/*
 * Fragment for the top-chart tab. It inflates a stack view, sets a tablet background by
 * orientation and adds one BookListView for the store master catalog, titled with the top-chart
 * string. refresh hides that list's categories, and configuration changes update only the
 * background. The listener fields are built with this fragment before any view exists. onDestroy
 * releases every BookListView child and clears the stack.
 */
package com.zallato.reader.view.library;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.view.library.common.QPStackView;

/**
 * <p>
 * StoreTopChartTabView is a wrapper of a BookListView,
 * used to show the top chart in StoreActivity.
 * </p>
 * 
 */

public class StoreTopChartTabView extends Fragment {
    Context context;
    QPStackView stackView;
    /**
     * Assigned in onViewCreated; until then it is null and refresh does nothing.
     */
    BookListView bookListView;
 
    ResultCallback tabChangeListener = new StoreTopChartBookListener(this);
    BackListener homeViewListener = new StoreTopChartBackListener(this);

    BookListCallback bookListListener = new StoreTopChartTabCallback(this);
    CategorySelectListener3 bookListTapListener = new StoreTopChartCategoryListener(this);

    /** update background for tablets */
    private void updateBackground(Configuration newConfig) {
        // Only tablets get a background here, switching between landscape and portrait drawables;
        // phones keep what the layout sets.
        if ( App.isPad() ) {
            if ( newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ) {
                stackView.setBackgroundResource(Drawables.store_bg_landscape);
            } else {
                stackView.setBackgroundResource(Drawables.store_bg);
            }
        }
    }

    public void refresh() {
        if ( bookListView != null ) {
            bookListView.hideCategories();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Unlike the home tab, child views are not told about the new configuration.
        updateBackground(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.stack_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.context = view.getContext();
        stackView = (QPStackView)view.findViewById(ViewIds.stack_view);
        updateBackground(getResources().getConfiguration());
        // Builds a DOWNLOAD_BOOK_LIST for the master catalog id from App, titled with the
        // top_chart string, with both boolean arguments true.
        bookListView = new BookListView(context, BookListType.DOWNLOAD_BOOK_LIST, App.getStoreMasterCatalogId(),
                context.getResources().getString(StringIds.top_chart), true, bookListListener, true);
        stackView.addView(bookListView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int count = stackView.getChildCount();

        // release book list view resources
        for ( int i = 0; i < count; i++ ) {
            View view = stackView.getChildAt(i);
            // instanceof also matches subclasses of BookListView, so every book list child is
            // released, not just the one in bookListView.
            if ( view instanceof BookListView ) {
                ((BookListView)view).release();
            }
        }

        // Animation and drawing cache are cleared before the children are removed and the
        // reference is dropped.
        stackView.clearAnimation();
        stackView.destroyDrawingCache();
        stackView.removeAllViews();
        stackView = null;
    }

}
