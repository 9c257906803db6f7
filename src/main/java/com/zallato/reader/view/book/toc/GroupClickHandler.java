/*
 * Handles a tap on an outline group row: turns to the group's own page, refreshes the side panel
 * and collapses the group.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;
import android.widget.ExpandableListView;

import com.zallato.reader.ReaderFacade;

class GroupClickHandler implements ExpandableListView.OnGroupClickListener {
	final ContentOutlineListView owner;

	GroupClickHandler(ContentOutlineListView contentoutlinelistview) {
		owner = contentoutlinelistview;
	}

	public boolean onGroupClick(ExpandableListView expandablelistview,
			View view, int i, long l) {
		ReaderFacade.turnPage(owner.adapter.getItem(i, -1).page);
		owner.sidePanel.syncWithState();
		owner.collapseGroup(i);
		// True stops the list's own expand toggle.
		return true;
	}
}
