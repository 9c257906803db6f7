/*
 * Copies each selected cover-flow position into the banner's selectedIndex, so auto-scroll carries
 * on from whichever item the user moved to.
 */
package com.zallato.reader.widget;

import android.view.View;
import android.widget.AdapterView;

class CoverFlowSelectionListener implements AdapterView.OnItemSelectedListener {
	final CoverFlowBanner owner;

	CoverFlowSelectionListener(CoverFlowBanner owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		owner.selectedIndex = pos;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
