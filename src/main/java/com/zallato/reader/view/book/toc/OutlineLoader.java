/*
 * Fetches the book's highlights for QPReaderActivity.accountId and hands them to the
 * OutlineListView's adapter; it runs from the post in loadItems.
 */
package com.zallato.reader.view.book.toc;

import com.zallato.reader.infrastructure.ModelManager;
import com.zallato.reader.view.book.QPReaderActivity;

class OutlineLoader implements Runnable {
    final OutlineListView listView;

    OutlineLoader(OutlineListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        // Set before the adapter, since onItemClick reads pages from items by position.
        listView.items = ModelManager.getInstance().getHighlights(listView.bookId, QPReaderActivity.accountId);
        listView.adapter.setItems(listView.items);
        listView.adapter.notifyDataSetChanged();
    }
}
