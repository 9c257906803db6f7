/*
 * A callback with one no-argument method for stepping back; StoreTopChartBackListener implements
 * it.
 */
package com.zallato.reader.view.library;

interface BackListener {
	public void onBack();
}
