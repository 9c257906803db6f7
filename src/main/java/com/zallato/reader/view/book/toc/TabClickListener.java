/*
 * Sends each tab button click to QPIndexView.selectTab, which switches the shown child view and
 * the tab's checked state.
 */
package com.zallato.reader.view.book.toc;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final QPIndexView owner;

	TabClickListener(QPIndexView owner2) {
		this.owner = owner2;
	}

	@Override
	public void onClick(View view) {
		this.owner.selectTab(view);
	}

}
