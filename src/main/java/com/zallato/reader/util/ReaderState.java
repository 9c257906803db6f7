/*
 * Process-wide singleton, created lazily on the first getInstance call, holding the last touch
 * point, a handler and page texts keyed by int.
 */
package com.zallato.reader.util;

import android.os.Handler;
import android.util.SparseArray;

public class ReaderState {
    public float touchX, touchY;
    public Handler handler;
    public SparseArray<String> pageTexts;

    private static ReaderState instance;

    public static ReaderState getInstance() {
	if (instance == null) {
	    instance = new ReaderState();
	}
	return instance;
    }

    public void clearPageTexts() {
	if (pageTexts != null) {
	    pageTexts.clear();
	}
    }

}
