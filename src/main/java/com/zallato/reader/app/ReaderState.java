/*
 * Holds the reader's shared state in one lazily created instance: the MuPDF core, listener, page
 * cache, zoom scale (1 by default), offsets and UI handler. release() clears the cache, destroys
 * the core and drops the instance, so the next getInstance() call builds a fresh one with default
 * values.
 */
package com.zallato.reader.app;

import android.os.Handler;

import com.zallato.reader.model.book.core.DocumentNode;
import com.zallato.reader.view.book.MuPDFCore;
import com.zallato.reader.view.book.QPPDFReaderListener;

import java.util.HashMap;

public class ReaderState {

	private static ReaderState instance;

	public MuPDFCore muPdfCore;
	public QPPDFReaderListener readerListener;
	public HashMap pageCache;
	public float scale = 1f;
	public float offsetX;
	public float offsetY;
	public boolean isReady;
	public Handler uiHandler;
	public DocumentNode bookCore;

	public static ReaderState getInstance() {
		if(instance == null) {
			instance = new ReaderState();
		}
		return instance;
	}

	public void release() {
		if(pageCache != null) {
			pageCache.clear();
		}
		if(muPdfCore != null) {
			muPdfCore.destroy();
			muPdfCore = null;
		}

		bookCore = null;
		readerListener = null;
		instance = null;
	}
}
