/*
 * Refreshes the store activity's tab views on any click, whichever view was clicked.
 */
package com.zallato.reader.view.library;

import android.view.View;

class StoreClickListener implements android.view.View.OnClickListener {
    final StoreActivity activity;

    StoreClickListener(StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshTabViews();
    }
}
