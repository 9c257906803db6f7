/*
 * Copies the player's duration and position into the audio bar's seek bar when it gets a message
 * whose what is 8, and only while the manager is playing the bar's item.
 */
package com.zallato.reader.view.book.common;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler{

	final QPAudioControlBar controlBar;
	
	ProgressHandler(QPAudioControlBar bar){
		controlBar=bar;
	}
	
	@Override
	public void handleMessage(Message msg){
		switch(msg.what){
		case 8:
			if(MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model)){			
				// Falls back to the manager's player because a STOP broadcast sets the bar's
				// reference to null.
				if(controlBar.mediaPlayer==null){
					controlBar.mediaPlayer=MediaPlayerManager.getInstance().m_Player;					
				}
				controlBar.progressBar.setMax(controlBar.mediaPlayer.getDuration());
				controlBar.progressBar.setProgress(controlBar.mediaPlayer.getCurrentPosition());
			}	
			break;
		default:
			break;
		}
	}
	
	
}
