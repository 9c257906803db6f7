/*
 * Hides a MediaPage's cover image when run; MediaPage.startMedia posts it with a delay when the
 * video surface is not yet ready.
 */
package com.zallato.reader.view.book.animation;

import android.view.View;

class HideVideoRunnable implements Runnable {
    final MediaPage mediaPage;

    HideVideoRunnable(MediaPage receiver) {
        mediaPage = receiver;
    }

    @Override
    public void run() {
        mediaPage.coverView.setVisibility(View.GONE);

    }
}
