/*
 * Base receiver for media state broadcasts. The constructor registers it with
 * LocalBroadcastManager for one action, and registration lasts until unregister() is called.
 * onReceive reads a QPMediaMessage from the "overlayInfo" extra and picks onPlaying, onPaused or
 * onStopped from its play state.
 */
package com.zallato.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.zallato.reader.view.book.model.MediaState;
import com.zallato.reader.view.book.model.QPMediaMessage;

public abstract class QPMediaReciver extends BroadcastReceiver{

	//视频
	public static final String videoAction = "video";
		
	//音频
	public static final String audioAction = "audio";

	private Context context;

	public QPMediaReciver(Context context,String action) {
		this.context = context;
		IntentFilter intentFilter = new IntentFilter(action);
		
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
				.getInstance(context);
		localBroadcastManager.registerReceiver(this, intentFilter);
	}
	
	/**
	 * Uses the context captured in the constructor, so it unregisters from the same
	 * LocalBroadcastManager instance it registered with.
	 */
	public void unregister() {
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
				.getInstance(context);
		localBroadcastManager.unregisterReceiver(this);
	}
		
	/**
	 * 音视频开始时回调
	 * @param info
	 */
	public abstract void onPlaying(QPMediaMessage info);

	/**
	 * 音视频暂停时回调
	 * @param info
	 */
	public abstract void onPaused(QPMediaMessage info);

	/**
	 * 音视频停止时回调
	 * @param info
	 */
	public abstract void onStopped(QPMediaMessage info);

	@Override
	public void onReceive(Context context, Intent intent) {

		// Intents whose action is neither "video" nor "audio" are ignored, even if the filter
		// passed to the constructor matched them.
		if (intent.getAction().equals(videoAction)||intent.getAction().equals(
				audioAction)) {
			
			Log.d("test", "media update");
			QPMediaMessage mediaInfo  = (QPMediaMessage)intent.getSerializableExtra("overlayInfo");
			
			// A play state other than PLAYING, PAUSE or STOP produces no callback.
			if (mediaInfo.playState == MediaState.PLAYING) {
				onPlaying(mediaInfo);
				
			}else if (mediaInfo.playState == MediaState.PAUSE) {
				onPaused(mediaInfo);
				
			}else if (mediaInfo.playState == MediaState.STOP) {
				onStopped(mediaInfo);
				
			}
		
		}
	}
}
