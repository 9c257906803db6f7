/*
 * A click on the section view itself asks the store navigator to refresh.
 */
package com.zallato.reader.widget;

import android.view.View;

class FlowClickListener implements View.OnClickListener {
	
	final StoreSection1View owner;
	
	FlowClickListener(StoreSection1View o) {
		owner = o;
	}
	
	@Override
	public void onClick(View v) {
		owner.listener.onRefresh();		
	}
}
