/*
 * Neutral-button handler for showNetworkDialog's no-network dialog; it only cancels the dialog.
 */
package com.zallato.reader.view.book.share;

import android.content.DialogInterface;

class NoNetworkDialogListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int actionId) {
        dialog.cancel();
    }
}
