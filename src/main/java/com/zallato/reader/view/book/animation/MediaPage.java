/*
 * Plays a video overlay inside a MediaLayout that stacks a SurfaceView under a cover image taken
 * from the video's first frame. Becoming visible registers a MediaReceiver for broadcasts whose
 * action is the overlay key, fetches a player from the MediaPlayerManager singleton and starts
 * display; a state change unregisters the receiver and stops. Playback ownership is shared through
 * the manager's overlay id, page number and play state, and ReaderState.isReady tracks whether
 * video is showing. The surface callbacks set surfaceReady, which decides whether the cover is
 * hidden at once or after a delay.
 */
package com.zallato.reader.view.book.animation;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.view.book.common.MediaPlayerManager;
import com.zallato.reader.view.book.model.MediaState;
import com.zallato.reader.view.book.share.BookWidget;
import com.zallato.reader.view.book.share.ShareOverlay;

public class MediaPage extends ShareOverlay implements Callback, OnTouchListener {
	
	private MediaLayout mediaLayout;
	private MediaReceiver receiver;

    boolean surfaceReady;
    SurfaceView surfaceView;	
	MediaModel mediaModel;
	ImageView coverView;
	MediaPlayer mediaPlayer;
	/**
	 * Raw x of the last ACTION_DOWN, used to measure a swipe on ACTION_UP.
	 */
	float downX = 0;
	
	public MediaPage(BookWidget element,Context context) {
        super(element,context);

        mediaModel = (MediaModel) element;

	}
	
	private void loadCover() {
				  MediaMetadataRetriever retriever = new MediaMetadataRetriever(); 
				  try { 
					  
				   String mediaUrl = mediaModel.url;
				   
				   // The frame is read from the URL with each "m3u8" replaced by "mp4".
				   if(mediaModel.url != null && mediaModel.url.contains("m3u8"))
				       mediaUrl = mediaUrl.replace("m3u8", "mp4");
				   
				   retriever.setDataSource(mediaUrl);
				   Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
				   coverView.setImageBitmap(bitmap);
				   
				  } 
				 catch (Exception ex) { 
					 // Any failure is only logged, and the cover stays empty.
					 Log.d("test", "invilid URL "+mediaModel.url);
				 }
				 finally {
					 // release is wrapped on its own, so a failure there cannot escape loadCover.
					 try {
						 retriever.release();
					 } catch (Exception ignored) {
					 }
				 }
	  
	  }   
	
	final void stopMedia(){
		ReaderState.getInstance().isReady = false;
		String overlayId = MediaPlayerManager.getInstance().m_OverlayId;
		MediaState playState = MediaPlayerManager.getInstance().m_PlayState;
		// Only when the manager's current overlay is this one is playback stopped and ownership
		// cleared to "" and page -1; another overlay's playback is left running.
		if (mediaModel.model.key.equals(overlayId)) {
			if(playState != MediaState.STOP){
				MediaPlayerManager.getInstance().stop();
			}
			MediaPlayerManager.getInstance().m_OverlayId = "";
			MediaPlayerManager.getInstance().m_PageNum = -1;
		}
		// Showing the cover and hiding the layout needs createView to have run.
		if(mediaLayout!=null){
		  	coverView.setVisibility(View.VISIBLE);
		  	mediaLayout.setVisibility(View.GONE);

		}
	}
	
	private void startMedia(){
		if(mediaLayout!=null){
			// With a ready surface the player is attached and the cover hidden now; otherwise
			// HideVideoRunnable hides the cover 800 ms later, and surfaceChanged attaches the
			// player once the surface exists. new Handler() binds to the calling thread's looper.
			if(surfaceReady) {
				mediaPlayer.setDisplay(surfaceView.getHolder());

				coverView.setVisibility(View.GONE);

			}else {

			    int delay = 800;
                new Handler().postDelayed(new HideVideoRunnable(this), delay);

			}

            // Making the layout visible is what lets the SurfaceView create its surface.
            mediaLayout.setVisibility(View.VISIBLE);

            ReaderState.getInstance().isReady = true;

		}

		
	}
	
    @Override
    public View createView() {
    
			// The receiver is created here, so onVisibilityChanged and onStateChanged rely on
			// createView having run first.
			receiver = new MediaReceiver(this);
    		
        	mediaLayout = new MediaLayout(this, appContext);
    	   	mediaLayout.setVisibility(View.GONE);
    	   	mediaLayout.setBackgroundColor(Color.BLACK);
    	    mediaLayout.setOnTouchListener(this);
    	   	surfaceView = new SurfaceView(appContext);

			surfaceView.getHolder().addCallback(this);
    	   	surfaceView.getHolder().setKeepScreenOn(true);

    	   	coverView = new ImageView(appContext);
    	   	coverView.setScaleType(ScaleType.FIT_CENTER);
    	   	loadCover();
    	   	// Add order matters: MediaLayout.onLayout reads the surface at index 0 and the cover
    	   	// at index 1.
    	   	mediaLayout.addView(surfaceView);
    	   	mediaLayout.addView(coverView);

            return mediaLayout;
    }
	

	@Override
	public View createViewAt(Integer index) {
		return view;
	}



	@Override
	public void onStateChanged(boolean isShown) {
		// Broadcasts stop reaching this page before playback is stopped.
		LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver);
		stopMedia();	
	}



	@Override
	public void onVisibilityChanged(boolean isShown) {

		// The filter matches intents whose action equals this overlay's key; a null player leaves
		// the layout hidden.
		LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver,new IntentFilter(mediaModel.model.key));
		mediaPlayer = MediaPlayerManager.getInstance().playPage(mediaModel);
		if(mediaPlayer != null)
			startMedia();
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getRawX();
    	} else if (event.getAction() == MotionEvent.ACTION_UP) {
    		// With skipEnabled, a horizontal move of over 200 raw pixels stops playback: down at
    		// 100 and up at 350 gives 250.
    		if(book.skipEnabled && Math.abs(event.getRawX() - downX) > 200){
    			stopMedia();
				
    		}
    	}
		// Every touch is consumed here.
		return true;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if(mediaPlayer != null){
			mediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("test", "surface created");

		surfaceReady = true;
		
		if(mediaPlayer != null){

			// A paused player resumes once the surface exists again.
			if(MediaPlayerManager.getInstance().m_PlayState == MediaState.PAUSE)
				mediaPlayer.start();
			mediaLayout.setVisibility(View.VISIBLE);

		}
			
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("test", "surface destroyed");

		// Clearing the flag makes the next startMedia take the delayed path.
		surfaceReady = false;
	}



}
