/*
 * Lists a book's favorites through a FavoriteAdapter. Tapping a row turns to that entry's page
 * through ReaderFacade and then calls syncWithState on the owning TocView. Loading is deferred,
 * because reloadBookmarks posts a FavoriteLoadTask instead of filling the list during the call.
 */
package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.model.library.core.FavoriteInfo;

import java.util.List;

public class BookmarkListView extends ListView implements AdapterView.OnItemClickListener {
    FavoriteAdapter adapter;
    List<FavoriteInfo> bookmarks;
    int bookIndex;
    private TocView tocView;

    public BookmarkListView(Context activity, int index, boolean showThumbs, TocView tocView) {
        super(activity);
        bookIndex = index;
        this.tocView = tocView;
        // A transparent cache colour hint means no solid fill appears behind rows while
        // scrolling.
        this.setCacheColorHint(Color.TRANSPARENT);
        adapter = new FavoriteAdapter(this, activity, showThumbs);
        setAdapter(adapter);
        setOnItemClickListener(this);
        setFocusable(true);
        reloadBookmarks();
    }

    public void reloadBookmarks() {
        // A Handler made here is bound to the calling thread's looper, so the task runs on a later
        // pass of that queue, after the constructor returns.
        Handler handler = new Handler();
        handler.post(new FavoriteLoadTask(this));
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int i, long l) {
        // Row position i indexes bookmarks directly, so that list must match the adapter's rows in
        // count and order.
        ReaderFacade.turnPage(bookmarks.get(i).getPageNumber());
        tocView.syncWithState();
    }
}
