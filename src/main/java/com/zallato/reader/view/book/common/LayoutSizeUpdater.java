/*
 * Pins the audio bar's progress text to the width and height it has on screen when this runs, so
 * later text changes keep that size.
 */
package com.zallato.reader.view.book.common;

import android.widget.RelativeLayout;

class LayoutSizeUpdater implements Runnable{

	final QPAudioControlBar controlBar;
	
	LayoutSizeUpdater(QPAudioControlBar controlBar){
		this.controlBar=controlBar;
	}
	
	@Override
	public void run(){
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams)controlBar.progressText.getLayoutParams();
		lp.width=controlBar.progressText.getWidth();
		lp.height=controlBar.progressText.getHeight();
		controlBar.progressText.setLayoutParams(lp);
	}
}
