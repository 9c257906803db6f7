/*
 * Fragment for the store home tab. It inflates a stack view, picks a tablet background by
 * orientation and adds a StoreHomeView as the first child. addBookListView puts a new BookListView
 * into the stack and calls showNext, so the stack grows with each list opened. refresh and
 * configuration changes are passed on to the home view. onDestroy releases every StoreHomeView
 * child, then empties the stack and drops its reference.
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
import com.zallato.reader.ViewIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.view.library.common.QPStackView;

/**
 * <p>
 * StoreHomeTabView is a wrapper of StoreHomeView, it is used to show the store home page in
 * StoreActivity.
 * </p>
 * 
 */

public class StoreHomeTabView extends Fragment {

    Context context;
    QPStackView stackView;
    private StoreHomeView homeView;

    ResultCallback homeListener = new LibraryNavigationListenerImpl(this);
    StoreNavigator homeViewListener = new StoreHomeCallback(this);
    BookListCallback bookListListener = new BookListCallbackImpl(this);
    CategorySelectListener3 tabChangeListener = new CategoryListenerImpl(this);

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

    /** add one bookListView into stackView */
    final void addBookListView(BookListType type, String catalogId, String catalogName) {
        // The new view reports to bookListListener. Both boolean arguments are false here, while
        // StoreTopChartTabView passes true for both.
        BookListView bookListView = new BookListView(context, type, catalogId, catalogName, false, bookListListener,
                false);
        stackView.addView(bookListView);
        stackView.showNext();
    }

    public void refresh() {
        // homeView is null until onViewCreated runs, and then refresh does nothing.
        if ( homeView != null ) {
            homeView.hideCategories();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateBackground(newConfig);
        // homeView is used without a null check, so this expects onViewCreated to have run
        // already.
        homeView.updateChildConfiguration(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.stack_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view's context is kept and used for every view this fragment creates afterwards.
        this.context = view.getContext();
        stackView = (QPStackView)view.findViewById(ViewIds.stack_view);
        updateBackground(getResources().getConfiguration());
        homeView = new StoreHomeView(context, homeViewListener);
        stackView.addView(homeView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The count is read once; the loop removes nothing, so every index stays valid.
        int count = stackView.getChildCount();

        // release store home view resources
        for ( int i = 0; i < count; i++ ) {
            View view = stackView.getChildAt(i);
            String viewName = view.getClass().getSimpleName();
            // Matching by simple class name catches StoreHomeView itself but not its subclasses,
            // whose simple names differ.
            if ( "StoreHomeView".equals(viewName) ) {
                ((StoreHomeView)view).release();
            }
        }

        stackView.removeAllViews();
        // After this, updateBackground and addBookListView must not be called, since both use
        // stackView.
        stackView = null;
    }
}
