/*
 * Steps the top-chart stack back one view and removes the views after it, so the screen that was
 * left is discarded.
 */
package com.zallato.reader.view.library;

class StoreTopChartBackListener implements BackListener {
	final StoreTopChartTabView owner;
	
	StoreTopChartBackListener(StoreTopChartTabView owner) {
		this.owner = owner;
	}

	@Override
	public void onBack() {
		owner.stackView.showPrevious();
		owner.stackView.removeViewsAfterCurrent();
	}
}
