/*
 * Refreshes the store's tab views on every tab change, and on tab4 also makes the user-center
 * fragment's buttons visible.
 */
package com.zallato.reader.view.library;

import android.widget.TabHost;

import com.zallato.reader.ViewIds;
import com.zallato.reader.view.library.fragment.UserCenterFragment;

class StoreTabChangeListener implements TabHost.OnTabChangeListener {
    final StoreActivity activity;

    StoreTabChangeListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.refreshTabViews();
        if("tab4".equals(tabId)) {
            // The fragment must exist under user_center_fragment when tab4 is chosen, or fragment
            // is null and the next call throws NullPointerException.
            UserCenterFragment fragment = (UserCenterFragment) activity.getFragmentManager().findFragmentById(ViewIds.user_center_fragment);
            fragment.setButtonsVisible(true);
        }
    }
}
