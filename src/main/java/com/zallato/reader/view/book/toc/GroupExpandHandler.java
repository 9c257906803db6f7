/*
 * Keeps at most one outline group open: after any group expands, every other group index below the
 * group count is collapsed.
 */
package com.zallato.reader.view.book.toc;

import android.widget.ExpandableListView;

class GroupExpandHandler implements ExpandableListView.OnGroupExpandListener {
	final ContentOutlineListView owner;

	GroupExpandHandler(ContentOutlineListView contentoutlinelistview) {
		owner = contentoutlinelistview;
	}

	public void onGroupExpand(int i) {
		for (int j = 0; j < owner.adapter.getGroupCount(); j++)
			if (i != j)
				owner.collapseGroup(j);

	}
}
