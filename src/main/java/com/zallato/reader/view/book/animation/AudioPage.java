/*
 * Plays an audio item through the shared MediaPlayerManager singleton and, when the item shows a
 * slider, keeps a QPAudioControlBar pointed at whatever player the manager hands back. Control
 * actions, visibility changes and state changes each go to the manager first. The bar is then
 * updated, reset or released to match. onCreated asks the manager to rebroadcast its state only
 * when the manager's recorded page number and overlay id both belong to this item.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.zallato.reader.view.book.common.MediaPlayerManager;
import com.zallato.reader.view.book.common.QPAudioControlBar;
import com.zallato.reader.view.book.share.ActionElement;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.Message2;
import com.zallato.reader.view.book.share.ShareOverlay;

/**
 * Overlay for an AudioBookItem. A control bar exists only when sliderDisplayed is set; otherwise
 * the view is an empty placeholder View.
 */
public class AudioPage extends ShareOverlay {
	private AudioBookItem audioModel;
	private QPAudioControlBar audioBar;

	public AudioPage(BookWidget widget, Context context) {
		super(widget, context);

		// The widget must be an AudioBookItem; any other BookWidget makes this cast throw
		// ClassCastException.
		audioModel = (AudioBookItem) widget;
	}

	@Override
	public View createView() {
		if (audioModel.sliderDisplayed) {
			audioBar = new QPAudioControlBar(appContext, this);
			return audioBar.getRootView();
		}

		View view = new View(appContext);

		return view;

	}

	@Override
	public void handleEvent(Message2 message, ActionElement actionElement) {


		// The action string goes to the manager, which returns the player to show; the bar gets it
		// before the base class handles the event.
		MediaPlayer player = MediaPlayerManager.getInstance().handleControl(audioModel, actionElement.action);
		if (audioModel.sliderDisplayed && audioBar != null) {
			audioBar.setMediaPlayer(player);
		}
		
		super.handleEvent(message, actionElement);

	}

	@Override
	public void onStateChanged(boolean isShown) {

		// currentPageOnly halts playback only if this item is the one playing. The bar is reset either
		// way.
		if (audioModel.currentPageOnly && MediaPlayerManager.getInstance().isPlayingItem(audioModel.model)) {
			MediaPlayerManager.getInstance().stop();
		}
		if (audioModel.sliderDisplayed && audioBar != null)
			audioBar.resetView();
	}

	@Override
	public void onVisibilityChanged(boolean isShown) {

		// Each visibility change asks the manager for this item's player, so the bar follows the
		// player the manager now holds.
		MediaPlayer player = MediaPlayerManager.getInstance().playPage(audioModel);
		if (audioModel.sliderDisplayed && audioBar != null)
			audioBar.setMediaPlayer(player);

	}
	
	@Override
	public void onCreated() {
		// audioBar is only set by createView when sliderDisplayed is true, so items without a
		// slider never rebroadcast.
		if (audioBar != null) {
    		int pageNum = MediaPlayerManager.getInstance().m_PageNum;
    		String overlayId = MediaPlayerManager.getInstance().m_OverlayId;
			if(pageNum == audioModel.model.getResource().getNumber() && overlayId.equals(audioModel.model.key)){
				MediaPlayerManager.getInstance().rebroadcastState();
			}
		}
	}
	
	@Override
	public void destroy() {
		// The bar is released before the base overlay is destroyed.
		if (audioModel.sliderDisplayed && audioBar != null)
			audioBar.release();
		super.destroy();
	}

}
