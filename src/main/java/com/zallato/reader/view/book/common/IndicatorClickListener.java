/*
 * Passes a tapped dot's index to the indicator's listener, which must be set before any tap.
 */
package com.zallato.reader.view.book.common;

import android.view.View;

class IndicatorClickListener implements View.OnClickListener{
	final PageIndicator indicator;
	IndicatorClickListener(PageIndicator HslidingIndicator) {
		indicator = HslidingIndicator;
	}
	
	public void onClick(View view) {
		indicator.listener.onSelected(((IndicatorDot)view).index);
	}
}
