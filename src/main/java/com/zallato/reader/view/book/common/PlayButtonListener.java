/*
 * On click, starts the bar's audio item through MediaPlayerManager in controller mode and keeps
 * the returned player on the bar.
 */
package com.zallato.reader.view.book.common;

import android.view.View;

class PlayButtonListener implements View.OnClickListener{

	final QPAudioControlBar controlBar;
	
	PlayButtonListener(QPAudioControlBar bar){
		controlBar=bar;		
	}
	
	@Override
	public void onClick(View v) {
		controlBar.mediaPlayer=MediaPlayerManager.getInstance().playWithMode(controlBar.item, PlayMode.CONTROLLER_PLAY);	
	}

}
