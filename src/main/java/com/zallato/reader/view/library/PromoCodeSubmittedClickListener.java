/*
 * Handles the two buttons shown after a promo code is accepted: one goes to the library, the other
 * just closes the screen.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.zallato.reader.ViewIds;

class PromoCodeSubmittedClickListener implements View.OnClickListener {
    final PromoCodeSubmittedActivity activity;

    PromoCodeSubmittedClickListener(PromoCodeSubmittedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.promo_code_goto_unlocal_btn) {
            // The same intent, with action main and userCenter set to true, starts LibraryActivity
            // and is also sent as a local broadcast, so receivers in this process registered for
            // main hear it; the screen then finishes.
            Intent refreshObservers = new Intent("main");
            refreshObservers.setClass(activity, LibraryActivity.class);
            refreshObservers.putExtra("userCenter", true);
            activity.startActivity(refreshObservers);
            LocalBroadcastManager.getInstance(activity).sendBroadcast(refreshObservers);
            activity.finish();
        } else if (v.getId() == ViewIds.promo_code_back_btn) {
            activity.finish();
        }
    }
}
