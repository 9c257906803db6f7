/*
 * Handles the cancel button of the page-jump dialog; a click does nothing beyond the dialog's own
 * dismissal.
 */
package com.zallato.reader.view.book;

import android.content.DialogInterface;

class CancelJumpClickListener implements DialogInterface.OnClickListener {
    final PageJumpHandler handler;

    CancelJumpClickListener(PageJumpHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    }
}
