/*
 * Refreshes the library tab the user switches to. "tab1" makes the shelf fragment refresh its
 * visible range, "tab2" makes the unlocal fragment reload, and any other tab id is ignored.
 */
package com.zallato.reader.view.library;

import android.widget.TabHost;

import com.zallato.reader.ViewIds;
import com.zallato.reader.view.library.fragment.LibraryShelfFragment;
import com.zallato.reader.view.library.fragment.LibraryUnlocalFragment;

/**
 * 标签切换事件监听器.<br/>
 */
class LibraryTabChangeListener implements TabHost.OnTabChangeListener {

    /**
     * 外部对象引用.
     */
    final LibraryActivity activity;


    /**
     * 构造函数.<br/>
     * @param activity 外部类对象.<br/>
     */
    LibraryTabChangeListener (LibraryActivity activity) {
        this.activity = activity;
    }


    /**
     * 回调当切换标签发生.
     */
    @Override
    public void onTabChanged(String tabId) {
        if("tab1".equals(tabId)) {
            // Each fragment is looked up by view id in the activity's fragment manager on every
            // change, so it must be attached before its tab is selected.
            LibraryShelfFragment shelfFragment = (LibraryShelfFragment)activity.getFragmentManager().findFragmentById(ViewIds.library_shelf_fragment);
            shelfFragment.refreshVisibleRange ();
        } else if("tab2".equals(tabId)) {
            LibraryUnlocalFragment unlocalFragment = (LibraryUnlocalFragment)activity.getFragmentManager().findFragmentById(ViewIds.library_unlocal_fragment);
            unlocalFragment.reload();
        }
    }
}
