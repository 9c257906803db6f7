package com.zallato.reader.view.book.toc;

/** This runnable is added in the event queue of the GUI thread in method TocView#reloadIndex */
class TocRefreshRunnable implements Runnable {
    final TocView owner;

    TocRefreshRunnable(TocView view) {
        owner = view;
    }

    @Override
    public void run() {
        // indexView is null when the index tab is disabled; nothing happens then.
        if(owner.indexView != null) {
        	owner.indexView.stopPlayback();
        }
    }
}
