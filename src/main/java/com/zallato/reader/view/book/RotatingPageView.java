/*
 * A PageView that renders through its core and recomputes its layout after a rotation. The
 * constructor installs a no-op page listener as the controller. onRotate schedules a RotateTask
 * 300 ms later. drawPage and getLinks delegate to the core for this page index, leaving the page
 * blank and linkless when there is no core.
 */
package com.zallato.reader.view.book;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

public class RotatingPageView extends PageView {
    PageListener listener;

    public RotatingPageView(Context context, ViewGroup group) {
        super(context, group);
        this.listener = new NoOpPageListener(this);
        setController(this.listener);
    }

    protected void onRotate(Configuration configuration) {
        Log.d("test", "Rotate page = " + this.pageNumber);
        // new Handler() binds to the calling thread's Looper, so onRotate must run on a thread
        // that has one; the RotateTask then runs on that thread.
        new Handler().postDelayed(new RotateTask(this, configuration), 300L);
    }

    @Override
    protected void drawPage(Bitmap bitmap, int sizeX, int sizeY, int patchX, int patchY, int patchWidth, int patchHeight) {
        // ensureCore leaves core null when the document can't be opened; the page stays blank.
        if (this.core == null)
            return;
        this.core.renderPage(this.pageIndex, bitmap, sizeX, sizeY, patchX, patchY, patchWidth, patchHeight);
    }

    @Override
    protected LinkInfo[] getLinks() {
        // An empty array stands in for links when there is no core, so callers can loop over the
        // result without a null check.
        return this.core == null ? new LinkInfo[0] : this.core.getPageLinks(this.pageIndex);
    }
}
