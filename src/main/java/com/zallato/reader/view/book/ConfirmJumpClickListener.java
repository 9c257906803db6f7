/*
 * Handles the OK button of the page-jump dialog: it keeps the page number offered in the dialog
 * and turns the reader to it on click.
 */
package com.zallato.reader.view.book;

import android.content.DialogInterface;

import com.zallato.reader.ReaderFacade;

class ConfirmJumpClickListener implements DialogInterface.OnClickListener {
    final PageJumpHandler handler;
    private final int pageNumber;

    ConfirmJumpClickListener(PageJumpHandler handler, int pageNumber) {
        this.handler = handler;
        this.pageNumber = pageNumber;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // Uses the page captured at construction, not whatever the reading progress is at click
        // time.
        ReaderFacade.turnPage(this.pageNumber);
    }
}
