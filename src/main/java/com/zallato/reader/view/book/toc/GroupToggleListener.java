/*
 * Click handler for a group's indicator icon that collapses or expands one group of an
 * ExpandableListView.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

class GroupToggleListener implements View.OnClickListener {
    private final int groupPosition;
    /**
     * Expansion state captured when the row was bound; true makes the click collapse the group,
     * false makes it expand.
     */
    private final boolean expand;
    /**
     * onClick casts this to ExpandableListView, so it must be one.
     */
    private final ViewGroup parentView;
    final TocAdapter adapter;

    GroupToggleListener(TocAdapter adapter, boolean expand, ViewGroup parent, int group) {
        this.adapter = adapter;
        this.expand = expand;
        this.parentView = parent;
        this.groupPosition = group;
    }

    @Override
    public void onClick(View view) {
        if (expand == true) {
            ((ExpandableListView)parentView).collapseGroup(groupPosition);
        } else {
            ((ExpandableListView)parentView).expandGroup(groupPosition);
        }
    }
}
