/*
 * A click on the banner itself asks the store navigator to refresh; no item or position is
 * involved.
 */
package com.zallato.reader.widget;

import android.view.View;

class CoverFlowClickListener implements View.OnClickListener {
	
	final CoverFlowBanner owner;
	
	CoverFlowClickListener(CoverFlowBanner o) {
		owner = o;
	}
	
	@Override
	public void onClick(View v) {
		owner.listener.onRefresh();		
	}
}
