/*
 * Shares one MediaPlayer through a lazily created singleton and tracks which overlay owns it by
 * page number and overlay key, together with its play state and the mode that started it.
 * playPage, playWithMode and handleControl decide whether to keep, pause, resume or replace the
 * current media. Each replacement runs stop, reset, then openMedia, which builds a fresh player
 * and prepares the new source. State changes go out as local broadcasts whose action is the
 * overlay key, with a copy on an audio or video action.
 */
package com.zallato.reader.view.book.common;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnSeekCompleteListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.zallato.reader.app.Logger;
import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.StoragePaths;
import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.view.book.QPPDFReaderActivity;
import com.zallato.reader.view.book.animation.SliderElement;
import com.zallato.reader.view.book.model.MediaState;
import com.zallato.reader.view.book.model.QPMediaMessage;
import com.zallato.reader.view.book.model.ScreenState;
import com.zallato.reader.view.book.share.ShareOverlay;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MediaPlayerManager {
	private static MediaPlayerManager m_Instance;
	private SliderElement m_ReaderContext; 
	/**
	 * Together with m_PageNum, this names the overlay that owns the player. reset() returns them
	 * to empty and -1, which broadcastState treats as no owner.
	 */
	public String m_OverlayId = "";
	public int m_PageNum = -1;
	public MediaState m_PlayState;
	public ScreenState m_ScreenState;
	/**
	 * reset() leaves this untouched; only stop() and the completion listener set it back to INIT,
	 * so a mode set by a failed open survives.
	 */
	public PlayMode m_PlayMode;
	public MediaPlayer m_Player;
	public boolean m_IsCoverVideo;
	public boolean m_IsVideo;
	
	/**
	 * Field initializers run before the constructor body, so these listeners exist when the
	 * constructor's initPlayer attaches them.
	 */
	OnBufferingUpdateListener m_BufferingListener = new PlayerBufferingListener(this);
	OnCompletionListener m_CompletionListener = new PlayerCompletionListener(this);
	OnVideoSizeChangedListener m_VideoSizeListener = new PlayerVideoSizeListener(this);
	OnPreparedListener m_PreparedListener = new PlayerPreparedListener(this);
	OnErrorListener m_ErrorListener = new PlayerErrorListener(this);
	OnSeekCompleteListener m_SeekCompleteListener = new PlayerSeekCompleteListener(this);
	
	public MediaPlayerManager(){
		initPlayer();
	}
	
	/**
	 * release() clears m_Instance, so the next call builds a new manager with a new player.
	 */
	public static MediaPlayerManager getInstance(){
		if(m_Instance == null){
			m_Instance = new MediaPlayerManager();
		}
		return m_Instance;
	}
	
/**-----------------------------------Player open function--------------------------------------------*/
	private void openMedia(SliderElement item, PlayMode playMode){
		try {
			String openUrl = "";
			// The owner fields are set before prepare so that the PLAYING broadcast below is not
			// dropped; any failure calls reset(), which clears them again.
			setReaderContext(item);
			m_PageNum = item.model.getResource().getNumber();
			m_OverlayId = item.model.key;
			m_PlayMode = playMode;
			if(item.model.getTargetId().equals("video") || item.model.getTargetId().equals("coverVideo")){
				m_IsVideo = true;
				// m_IsCoverVideo is set true only here; it depends on the reset() that every
				// caller runs before openMedia to clear it.
				if(item.model.getTargetId().equals("coverVideo"))
					m_IsCoverVideo = true;
			}else{
				m_IsVideo = false;
			}
			// Each open releases the previous player and starts with a fresh one carrying all six
			// listeners.
			initPlayer();
			Logger.debug("test", "open media: " + item.url);
			
			if(item.isExternal){
				boolean isExistedInLocal = false;
				openUrl = item.url;
				if(ReaderState.getInstance().readerListener != null){
					openUrl = ReaderState.getInstance().readerListener.localPathForOnlineMedia(m_PageNum, m_OverlayId, item.model.getTargetId());
					isExistedInLocal = ReaderState.getInstance().readerListener.onlineMediaDidDownload(openUrl);
				}
				if(isExistedInLocal){
					m_Player.setDataSource(openUrl);
				}else{
					// Otherwise the last path segment becomes a file name under the resources
					// path, with m3u8 swapped for mp4 or mp3: a source ending in clip.m3u8 opens
					// clip.mp4 for video. replace swaps every occurrence in the name.
					String[] splitArr = openUrl.split("/");
					String fileName = splitArr[splitArr.length - 1];
					if(m_IsVideo){
						fileName = fileName.replace("m3u8", "mp4");
					}else{
						fileName = fileName.replace("m3u8", "mp3");
					}
					openUrl = StoragePaths.getResourcesPath() + fileName;
					m_Player.setDataSource(openUrl);
				}
			}else{
				File file = new File(item.url);
				FileInputStream inputStream = new FileInputStream(file);
				try {
					m_Player.setDataSource(inputStream.getFD());
				} finally {
					inputStream.close();
				}
			}
			
			// Playback started from the index never loops, whatever the item's looping flag.
			if(playMode == PlayMode.INDEX_PLAY){
				m_Player.setLooping(false);
			}else{
				m_Player.setLooping(item.looping);
			}
			m_Player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// prepare() blocks until the source is ready; this method never calls start(),
			// PlayerPreparedListener does.
			m_Player.prepare();
			m_PlayState = MediaState.PLAYING;
			broadcastState(MediaState.PLAYING);
		} catch (IllegalArgumentException e) {
			reset();
			e.printStackTrace();
		} catch (SecurityException e) {
			reset();
			e.printStackTrace();
		} catch (IllegalStateException e) {
			reset();
			e.printStackTrace();
		} catch(IOException e){
			reset();
			// Of the four failures, only IOException also shows the network dialog.
			ShareOverlay.showNetworkDialog();
			e.printStackTrace();
		}
	}
	
	void broadcastState(MediaState state) {
		// Nothing is sent without an owner, which is why stop() broadcasts before it resets.
		if(m_PageNum == -1 || m_OverlayId.isEmpty()){
			return;
		}
		
		QPMediaMessage qpOverlayInfo = new QPMediaMessage();
		qpOverlayInfo.overlayId = m_OverlayId;
		qpOverlayInfo.pageNum = m_PageNum;
		qpOverlayInfo.playState = state;
		qpOverlayInfo.screenState = m_ScreenState;
		final Intent intent = new Intent(m_OverlayId); 
		Bundle bundle = new Bundle();
		bundle.putSerializable("overlayInfo", qpOverlayInfo);
		intent.putExtras(bundle);
		LocalBroadcastManager.getInstance(QPPDFReaderActivity.mContext).sendBroadcast(intent);
		if(!m_IsVideo){
			Intent audioIntent = new Intent("audio"); 
			audioIntent.putExtras(bundle);	
			LocalBroadcastManager.getInstance(QPPDFReaderActivity.mContext).sendBroadcast(audioIntent);
		}else{
			Intent videoIntent = new Intent("video"); 
			videoIntent.putExtras(bundle);	
			LocalBroadcastManager.getInstance(QPPDFReaderActivity.mContext).sendBroadcast(videoIntent);
		}
	}
	
	private void broadcastScreenState(ScreenState state) {
		// The screen state is stored even when nothing is sent, so the next broadcastState carries
		// it. Only video gets the channel copy.
		m_ScreenState = state;
		if(m_PageNum == -1 || m_OverlayId.isEmpty())
			return;
		
		QPMediaMessage qpOverlayInfo = new QPMediaMessage();
		qpOverlayInfo.overlayId = m_OverlayId;
		qpOverlayInfo.pageNum = m_PageNum;
		qpOverlayInfo.playState = null;
		qpOverlayInfo.screenState = state;
		final Intent intent = new Intent(m_OverlayId); 
		Bundle bundle = new Bundle();
		bundle.putSerializable("overlayInfo", qpOverlayInfo);
		intent.putExtras(bundle);
		LocalBroadcastManager.getInstance(QPPDFReaderActivity.mContext).sendBroadcast(intent);
		if(m_IsVideo){
			Intent videoIntent = new Intent("video"); 
			videoIntent.putExtras(bundle);	
			LocalBroadcastManager.getInstance(QPPDFReaderActivity.mContext).sendBroadcast(videoIntent);
		}
	}

/**-----------------------------------main play control interface--------------------------------------------*/
	
	public MediaPlayer playPage(SliderElement item){
		// The same overlay only re-announces PLAYING, without touching the player, even if it is
		// paused. A different overlay on the same page is held back while the current one plays
		// under controller or index mode; otherwise it replaces the current one in AUTO_PLAY.
		if(m_PageNum == item.model.getResource().getNumber()){
			if(m_OverlayId.equals(item.model.key)){
				broadcastState(MediaState.PLAYING);
			}else{
				if(m_PlayState == MediaState.PLAYING && (m_PlayMode == PlayMode.CONTROLLER_PLAY || m_PlayMode == PlayMode.INDEX_PLAY)){
					return m_Player;
				}else{
					stop();
					reset();
					openMedia(item, PlayMode.AUTO_PLAY);
				}
			}
		}else{
			// On another page, index playback is never interrupted and null is returned; any other
			// mode, INIT included, is replaced.
			if(m_PlayMode == PlayMode.INDEX_PLAY){
				return null;
			}else{
				stop();
				reset();
				openMedia(item, PlayMode.AUTO_PLAY);
			}
		}
		return m_Player;
	}
	
	public MediaPlayer playWithMode(SliderElement item, PlayMode playMode){
		// A call for the current overlay toggles it: playing pauses, except an index-started
		// video, which stops; any other state resumes.
		if(m_PageNum == item.model.getResource().getNumber() && m_OverlayId.equals(item.model.key)){
			m_PlayMode = playMode;
			if(m_PlayState == MediaState.PLAYING){
				if(playMode == PlayMode.INDEX_PLAY && item.model.getTargetId().equals("video")){
					stop();
					reset();
				}else{
					pause();
				}
			}else{
				resume();
			}
		}else{
			stop();
			reset();
			openMedia(item, playMode);
		}
		return m_Player;
	}
	
	public MediaPlayer handleControl(SliderElement item, String state){
		MediaPlayer player = null;
		// Unknown commands change nothing and return null; pause and close also return null.
		if(state.equals("play")){
			m_PlayMode = PlayMode.CONTROLLER_PLAY;
			if (m_PlayState == MediaState.PLAYING && m_PageNum == item.model.getResource().getNumber() && m_OverlayId.equals(item.model.key)){
				player =  m_Player;
			}
			else if(m_PlayState == MediaState.PAUSE && m_PageNum == item.model.getResource().getNumber() && m_OverlayId.equals(item.model.key)){
				resume();
				player =  m_Player;
			}
			else{
				stop();
				reset();
				openMedia(item, PlayMode.CONTROLLER_PLAY);
				player =  m_Player;
			}
		}
		else if(state.equals("pause")){
			m_PlayMode = PlayMode.CONTROLLER_PLAY;
			if (m_PlayState == MediaState.PLAYING && m_PageNum == item.model.getResource().getNumber() && m_OverlayId.equals(item.model.key))
				pause();
		}
		else if(state.equals("fullScreenPlay")){
			m_PlayMode = PlayMode.CONTROLLER_PLAY;
			// Unlike play, a paused current overlay is not resumed here but stopped and reopened.
			if (m_PlayState == MediaState.PLAYING && m_PageNum == item.model.getResource().getNumber() && m_OverlayId.equals(item.model.key))
				player =  m_Player;
			else{
				stop();
				reset();
				openMedia(item, PlayMode.CONTROLLER_PLAY);
				player =  m_Player;
			}
		}else if(state.equals("close")){
			if (m_PlayState == MediaState.PLAYING && m_PageNum == item.model.getResource().getNumber() && m_OverlayId.equals(item.model.key)){
				stop();
				reset();
			}
		}
		return player;
	}

/**-----------------------------------player listeners--------------------------------------------*/
	
	public void initPlayer(){
		if(m_Player != null){
			m_Player.release();
		}
		m_Player = new MediaPlayer();
		m_Player.setOnCompletionListener(m_CompletionListener);  
		m_Player.setOnVideoSizeChangedListener(m_VideoSizeListener);
		m_Player.setOnPreparedListener(m_PreparedListener);
		m_Player.setOnErrorListener(m_ErrorListener);
		m_Player.setOnSeekCompleteListener(m_SeekCompleteListener);
		m_Player.setOnBufferingUpdateListener(m_BufferingListener);
	}
	
	public void setScreenState(ScreenState state){
		broadcastScreenState(state);
	}

	public boolean isPlayingOverlay(int pageNum, String overlayId) {
		// A paused overlay does not count as playing.
		if(m_PageNum == pageNum && m_OverlayId.equals(overlayId)  && m_PlayState == MediaState.PLAYING){
			return true;
		}
		return false;
	}
	
	public boolean isPlayingItem(Overlay overlay){
		if(m_PageNum == overlay.getResource().getNumber() && m_OverlayId.equals(overlay.key)  && m_PlayState == MediaState.PLAYING){
			return true;
		}
		return false;
	}

	public void setReaderContext(SliderElement item) {
		m_ReaderContext = item;
	}
	
	public void pause(){
		if(m_Player != null && m_PlayState == MediaState.PLAYING){
			m_PlayState = MediaState.PAUSE;
			broadcastState(MediaState.PAUSE);
			m_Player.pause();
		}
	}
	
	public void resume(){
		if(m_Player != null && m_PlayState != MediaState.PLAYING){
			m_PlayState = MediaState.PLAYING;
			broadcastState(MediaState.PLAYING);
			m_Player.start();
		}
	}
	
	public void stop(){
		// Acts only on a playing or paused player, and broadcasts STOP while the owner is still
		// set.
		if(m_Player != null && (m_PlayState == MediaState.PLAYING || m_PlayState == MediaState.PAUSE)){
			m_PlayState = MediaState.STOP;
			broadcastState(MediaState.STOP);
			m_PlayMode = PlayMode.INIT;
			m_Player.stop();
			reset();
		}
	}
	
	public void reset(){
		// Clears the owner and the flags, but neither the player nor m_PlayMode.
		m_PageNum = -1;
		m_OverlayId = "";
		m_PlayState = null;
		m_IsCoverVideo = false;
		m_IsVideo = false;
	}
	
	public void rebroadcastState(){
		broadcastState(this.m_PlayState);
	}
	
	public void release(){
		stop();
		reset();
		if(m_Player != null){
			m_Player.reset();
			m_Player.release();
		}
		// After this, getInstance creates a new manager, and this instance's released player
		// cannot be reused.
		m_Instance = null;
	}
}
