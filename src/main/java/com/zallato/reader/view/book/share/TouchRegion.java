package com.zallato.reader.view.book.share;

/**
 * Where a touch lies relative to the page, its content and its overlays.
 * 
 */
public enum TouchRegion {
	/**
	 * Reordering these constants changes their ordinal values.
	 */
	OUT_OF_PAGE,
	INSIDE_OVERLAY,
	TOP_OF_CONTENT_ROOT,
	TOP_OF_OVERLAY_ROOT,
	INSIDE_CONTENT_ROOT,
	INSIDE_OVERLAY_ROOT,
	
}
