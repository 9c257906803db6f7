package com.zallato.reader.util;

/**
 * This listener LISTEN to (a) page changed /(b)on visible range changed -
 *         related events
 */
public interface PageChangeListener {

	/**
	 * page grows by one for each request. currentFirstVisible is the first visible position when
	 * the request is made.
	 */
	void onPageRequested(int page, int currentFirstVisible);
	void onVisibleRangeChanged(int firstVisible, int lastVisible);
}
