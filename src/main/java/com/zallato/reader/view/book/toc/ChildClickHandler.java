/*
 * Handles a tap on a child row of the outline: turns the reader to that entry's page and refreshes
 * the side panel.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;
import android.widget.ExpandableListView;

import com.zallato.reader.ReaderFacade;

class ChildClickHandler implements ExpandableListView.OnChildClickListener {
	final ContentOutlineListView owner;

	ChildClickHandler(ContentOutlineListView contentoutlinelistview) {
		owner = contentoutlinelistview;
	}

	public boolean onChildClick(ExpandableListView expandablelistview,
			View view, int i, int j, long l) {
		ReaderFacade.turnPage(owner.adapter.getItem(i, j).page);
		owner.sidePanel.syncWithState();
		// True marks the click as handled.
		return true;
	}
}
