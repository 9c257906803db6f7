/*
 * Drives an inflated audio control bar for one page item: a toggle button starts playback, a seek
 * bar shows progress, and a text shows elapsed and total time. The constructor registers the bar
 * as a local broadcast receiver for the item's model key, and release unregisters it. Messages for
 * this item and page switch the toggle and start or stop the once-a-second progress polling. That
 * polling is done by ProgressUpdater and ProgressHandler, which are constructed with this bar and
 * read its package-private fields.
 */
package com.zallato.reader.view.book.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.reader.app.Logger;
import com.zallato.reader.app.ResourceIds;
import com.zallato.reader.view.book.animation.AudioBookItem;
import com.zallato.reader.view.book.animation.AudioPage;
import com.zallato.reader.view.book.model.MediaState;
import com.zallato.reader.view.book.model.QPMediaMessage;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class QPAudioControlBar extends BroadcastReceiver{
	private RelativeLayout rootView;
	private Context context;
	View.OnClickListener playClickListener=new PlayButtonListener(this);
	SeekBar.OnSeekBarChangeListener seekListener=new AudioSeekListener(this);
	SeekBar progressBar;
	TextView progressText;
	private ToggleButton startButton;
	AudioBookItem item;
	private long duration;
	/**
	 * Read by each ProgressUpdater tick; clearing it ends a polling loop at that loop's next tick.
	 */
	boolean progressRunning=false;
	/**
	 * Null until playback starts or a poll fetches the manager's player; STOP sets it back to
	 * null.
	 */
	MediaPlayer mediaPlayer;
	
	Handler progressHandler=new ProgressHandler(this);
	
	public QPAudioControlBar(Context context,AudioPage page){
		this.context=context;
		this.item=((AudioBookItem)page.book);
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView=(RelativeLayout)inflater.inflate(ResourceIds.getLayoutId(context,"audio_controller_bar_layout"),null);
		initViews();
		LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(item.model.key));
	}
	
	private void initViews(){
		startButton=(ToggleButton) rootView.findViewById(ResourceIds.getViewId(context,"start_audio_btn"));
		progressBar=(SeekBar) rootView.findViewById(ResourceIds.getViewId(context,"audio_progress"));
		progressText=(TextView) rootView.findViewById(ResourceIds.getViewId(context,"audio_progress_text"));
		startButton.setOnClickListener(playClickListener);
		progressBar.setOnSeekBarChangeListener(seekListener);
		MediaMetadataRetriever retriever=new MediaMetadataRetriever();
		try{
			String source=item.url;
			// the duration is read from the mp3 file instead of the HLS playlist
			if(item.url!=null&&item.url.contains("m3u8")){
				source=item.url.replace("m3u8", "mp3");
			}
			retriever.setDataSource(source);
			// extractMetadata returns the length in milliseconds as a string; if it is null or not
			// a number, parseLong throws, duration stays 0, and neither the time text nor the size
			// update is set up.
			duration=Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
			progressText.setText(formatTime(0));
			// One second later LayoutSizeUpdater fixes the text view at whatever size it has
			// rendered to by then.
			progressHandler.postDelayed(new LayoutSizeUpdater(this), 1000);
		}catch(Exception e){
			Logger.debug("test", "invilid URL "+item.url);
		}finally{
			try{
				// Released in finally so the retriever is freed whether or not reading the
				// duration succeeded.
				retriever.release();
			}catch(Exception e){
				Logger.debug("test", "retriever release failed");
			}
		}
	}

	/**
	 * Formats both values as hours, minutes and seconds in GMT so milliseconds map straight onto
	 * clock fields, for example 75000 with a duration of 600000 gives 00:01:15/00:10:00.
	 */
	public String formatTime(int currentMills){
		SimpleDateFormat formatter=new SimpleDateFormat("HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		String progressStr=formatter.format(currentMills);
		String durationStr=formatter.format(duration);
		StringBuilder sb=new StringBuilder();
		sb.append(progressStr).append("/").append(durationStr);
		return sb.toString();
	}
	
	public void startProgressUpdates(){
		progressRunning=true;
		// Each call posts a new self-rescheduling ProgressUpdater on a Handler bound to the
		// calling thread's looper.
		final Handler handler=new Handler();
		handler.post(new ProgressUpdater(this,handler));
	}

	public void setMediaPlayer(MediaPlayer mp){
		this.mediaPlayer=mp;
	}
	
	public void stopProgressUpdates(){
		progressRunning=false;
	}
	
	public RelativeLayout getRootView(){
		return rootView;
	}
	
	public void resetView(){
		startButton.setChecked(false);
		progressText.setText(context.getResources().getString(ResourceIds.getStringId(context,"init_media_time")));
		stopProgressUpdates();
	}
	
	public void release(){
		resetView();
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Acts only when the action, the message's overlay id and its page number all match this
		// item; play states other than the three below change nothing.
		if(intent.getAction().equals(item.model.key)){
			QPMediaMessage msg=(QPMediaMessage)intent.getSerializableExtra("overlayInfo");
			if(item.model.key.equals(msg.overlayId)){
				if(item.model.getResource().getNumber()==msg.pageNum){
					if(msg.playState==MediaState.PLAYING){
						startButton.setChecked(true);
						startProgressUpdates();
					}else if(msg.playState==MediaState.PAUSE){
						startButton.setChecked(false);
						stopProgressUpdates();
					}else if(msg.playState==MediaState.STOP){
						startButton.setChecked(false);
						progressBar.setProgress(0);
						progressText.setText(formatTime(0));
						stopProgressUpdates();
						mediaPlayer=null;
					}
				}
			}
		}
		
	}

}
