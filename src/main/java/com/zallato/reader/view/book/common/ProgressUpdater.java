/*
 * Polls once a second while the audio bar's progressRunning flag is set, copying the player's
 * duration and position into the seek bar only when the manager is playing the bar's item.
 */
package com.zallato.reader.view.book.common;

import android.os.Handler;

class ProgressUpdater implements Runnable{

	private final Handler handler;
	final QPAudioControlBar controlBar;
	
	ProgressUpdater(QPAudioControlBar bar,Handler handler){
		controlBar=bar;
		this.handler=handler;
	}
	
	@Override
	public void run() {
		if(controlBar.progressRunning){
			if(MediaPlayerManager.getInstance().isPlayingItem(controlBar.item.model)){
				if(controlBar.mediaPlayer==null){
					controlBar.mediaPlayer=MediaPlayerManager.getInstance().m_Player;					
				}
				controlBar.progressBar.setMax(controlBar.mediaPlayer.getDuration());
				controlBar.progressBar.setProgress(controlBar.mediaPlayer.getCurrentPosition());
			}			
			// Reposting itself keeps the loop alive; once progressRunning is false the next run
			// neither updates nor reposts, which ends the chain.
			handler.postDelayed(this, 1000);
		}
	}

}
