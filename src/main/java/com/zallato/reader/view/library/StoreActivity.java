/*
 * Store screen built on a TabHost with four tabs: home, top chart, search and personal center.
 * Each tab uses an indicator view from createTabView and a content view taken by id. Tab switches
 * go to StoreTabChangeListener and taps on the bottom bar go to StoreClickListener, both built
 * with this activity. refreshTabViews looks up the home and top-chart fragments by id and asks
 * each one that is present to refresh. Pressing back opens LibraryActivity instead of the default
 * back behaviour.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.zallato.reader.Drawables;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.StringIds;
import com.zallato.reader.ViewIds;

/**
 * <p>
 * StoreActivity provides a TabHost containing store home view, top chart view,
 * search view and personal center view
 * </p>
 * 
 */
public class StoreActivity extends BaseActivity {

    private TabHost tabHost;
    private RelativeLayout bottomBar;
    /**
     * Each tab is registered under its own tag through newTabSpec.
     */
    private final static String homeTabTag = "tab1";
    private final static String topChartTabTag = "tab2";
    private final static String searchTabTag = "tab3";
    private final static String personalTabTag = "tab4";

    /** force update store home fragment and store popular fragment */
    final void refreshTabViews() {
        // if home view exists, refresh home ui.
        StoreHomeTabView homeFragment = (StoreHomeTabView)getFragmentManager()
                .findFragmentById(ViewIds.store_home_fragment);
        // findFragmentById returns null when that fragment is not in the layout, so its refresh is
        // skipped.
        if ( homeFragment != null ) {
            homeFragment.refresh();
        }

        // update store popular tab view fragment
        StoreTopChartTabView popularFragment = (StoreTopChartTabView)getFragmentManager()
                .findFragmentById(ViewIds.store_top_fragment);
        if ( popularFragment != null ) {
            popularFragment.refresh();
        }
    }

    /** create a custom BottomBar tab button view */
    public View createTabView(String title, final int imgId) {
        // With a null root, the layout parameters written on the inflated root element are not
        // applied at inflation time.
        RelativeLayout convertView = (RelativeLayout)LayoutInflater.from(this).inflate(LayoutIds.tab_button_layout,
                null);
        ImageView icon = (ImageView)convertView.findViewById(ViewIds.tab_button_img);
        // The drawable goes on the icon's background, not its image source.
        icon.setBackgroundResource(imgId);
        TextView tv = (TextView)convertView.findViewById(ViewIds.tab_button_text);
        tv.setText(title);
        return convertView;
    }

    @Override
    public void onBackPressed() {
        // Starts LibraryActivity without calling super.onBackPressed, so this activity is not
        // finished by the back press.
        Intent mIntent = new Intent();
        mIntent.setClass(this, LibraryActivity.class);
        startActivity(mIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard is hidden on entry, and when it opens the window pans instead of resizing.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(LayoutIds.store);

        tabHost = (TabHost)this.findViewById(ViewIds.store_tabhost);
        bottomBar = (RelativeLayout)this.findViewById(ViewIds.store_bottom_bar);

        TabHost.TabSpec spec, spec2, spec3, spec4;

        // setup must run before addTab when the TabHost is found by id rather than supplied by a
        // TabActivity.
        tabHost.setup();

        // The order of addTab calls sets tab positions: home 0, top chart 1, search 2, personal
        // center 3.
        spec = tabHost.newTabSpec(homeTabTag).setIndicator(
                createTabView(this.getResources().getString(StringIds.home), Drawables.store_book_bg)).setContent(
                ViewIds.store_view1);
        tabHost.addTab(spec);

        spec2 = tabHost
                .newTabSpec(topChartTabTag)
                .setIndicator(
                        createTabView(this.getResources().getString(StringIds.top_chart), Drawables.store_top_chart_bg))
                .setContent(ViewIds.store_view2);
        tabHost.addTab(spec2);

        spec3 = tabHost.newTabSpec(searchTabTag).setIndicator(
                createTabView(this.getResources().getString(StringIds.search), Drawables.store_search_bg)).setContent(
                ViewIds.store_view3);
        tabHost.addTab(spec3);

        spec4 = tabHost.newTabSpec(personalTabTag).setIndicator(
                createTabView(this.getResources().getString(StringIds.personal_center), Drawables.personal_center_tap_bg))
                .setContent(ViewIds.store_view4);
        tabHost.addTab(spec4);

        tabHost.setOnTabChangedListener(new StoreTabChangeListener(this));
        
        bottomBar.setOnClickListener(new StoreClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tab views are removed and the drawing cache is dropped once destruction is under way;
        // System.gc only requests a collection.
        tabHost.removeAllViews();
        tabHost.destroyDrawingCache();
        this.finish();
        System.gc();
    }

}
