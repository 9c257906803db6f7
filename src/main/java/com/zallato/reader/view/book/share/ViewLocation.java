/*
 * Pairs a view with its FloatRect bounds; ShareOverlay supplies these to PageNavigator, which
 * passes them back when attaching or adding a view at an index.
 */
package com.zallato.reader.view.book.share;

import android.view.View;

/**
 * A view together with its bounds.
 */
public class ViewLocation {

	
	public View view;
	public FloatRect bounds;
	
	public ViewLocation() {
		super();
	}
	
	public static ViewLocation of(View element, FloatRect rect) {
		ViewLocation result = new ViewLocation();
		
		result.view = element;
		result.bounds = rect;
		
		return result;
	}
	
	
}
