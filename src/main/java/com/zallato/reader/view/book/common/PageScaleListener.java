/*
 * Turns a finished pinch into a full-screen toggle: spreading past 1.3 calls expandIn, and
 * pinching below 0.7 calls collapseOut.
 */
package com.zallato.reader.view.book.common;

import android.view.ScaleGestureDetector;

import com.zallato.reader.view.book.share.ShareOverlay;

public class PageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	private ShareOverlay helper;
	
	public PageScaleListener(ShareOverlay shareOverlay){
		this.helper = shareOverlay;
	}
	
	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// The default returns false, so the detector keeps measuring from the pinch's start and
		// the end factor covers the whole gesture.
		return super.onScale(detector);
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		if(detector.getScaleFactor() > 1.3f){
			helper.expandIn();
		}else if(detector.getScaleFactor() < 0.7f){
			helper.collapseOut();
		}
	}

}
