/*
 * Filters the index list as the search text changes, using only onTextChanged.
 */
package com.zallato.reader.view.book.toc;

import android.text.Editable;
import android.text.TextWatcher;

import com.zallato.reader.view.book.model.QPIndexOutline;

import java.util.ArrayList;
import java.util.List;

class IndexSearchWatcher2 implements TextWatcher {
	final QPIndexAudioView owner;

	IndexSearchWatcher2(QPIndexAudioView qpindexaudioview) {
		owner = qpindexaudioview;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
		// Empty text restores the full owner.outlines list; otherwise a new list is built on each
		// change.
		if (!"".equals(charsequence.toString())) {
			List list = new ArrayList();
			for (int i1 = 0; i1 < owner.outlines.size(); i1++) {
				QPIndexOutline qpindexoutline = (QPIndexOutline) owner.outlines
						.get(i1);
				// Case-sensitive prefix match on the label: "Ch" keeps "Chapter 1" but not
				// "chapter 2" or "The Chapter".
				if (qpindexoutline.label.startsWith(charsequence.toString()))
					list.add(qpindexoutline);
			}

			owner.adapter.setOutlines(list);
		} else {
			owner.adapter.setOutlines(owner.outlines);
		}
		owner.adapter.notifyDataSetChanged();
	}
}
