/*
 * A progress dialog that remembers whether it was cancelled, so work running alongside it can poll
 * isCancelled and stop once the user cancels.
 */
package com.zallato.reader.view.book;

import android.app.ProgressDialog;
import android.content.Context;

class CancellableProgressDialog extends ProgressDialog {
    private boolean cancelled;

    public CancellableProgressDialog(Context context) {
        super(context);
        this.cancelled = false;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void cancel() {
        // The flag is set before the dialog's own cancel handling runs.
        this.cancelled = true;
        super.cancel();
    }
}
