package com.zallato.reader.view.book;

import android.os.AsyncTask;

/**
 * A page render in the background. Renders run one after another: the pages share one core, which
 * PageView.ensureCore swaps without locking.
 */
abstract class RenderTask<P, Q, R> extends AsyncTask<P, Q, R> {

    @SafeVarargs
    public final RenderTask<P, Q, R> renderPage(P... params) {
        execute(params);
        return this;
    }
}
