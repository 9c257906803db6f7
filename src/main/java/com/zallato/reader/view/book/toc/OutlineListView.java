package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zallato.reader.ReaderFacade;
import com.zallato.reader.model.library.core.HighlightAxeList;

import java.util.List;

/**
 * Lists the book's highlights; tapping a row turns to that highlight's page.
 */
public class OutlineListView extends ListView implements AdapterView.OnItemClickListener {
    List<HighlightAxeList> items;
    NoteListAdapter adapter;
    int bookId;

    private TocView controller;

    public OutlineListView(Context context, int bookId_value,
                           boolean hasNotes, TocView ctrl) {
        super(context);

        // Remember the book
        bookId = bookId_value;

        // Save controller
        controller = ctrl;

        // Set cache color to transparent
        setCacheColorHint(Color.TRANSPARENT);

        // Add list adapter
        adapter = new NoteListAdapter(context, hasNotes);
        setAdapter(adapter);

        // Line selection listener
        setOnItemClickListener(this);

        // Line focus
        setFocusable(true);

        // Load items
        loadItems();
    }


    /**
     * Load items from the model
     */
    public void loadItems() {

        // Defer loading to a later pass of this thread's message queue
        (new Handler()).post(new OutlineLoader(this));
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // position indexes items, the same list OutlineLoader gives the adapter, so rows and
        // entries line up.
        ReaderFacade.turnPage(items.get(position).getPageNumber());
        // The controller is resynced after the page turn.
        controller.syncWithState();
    }
}
