/*
 * Drives the video overlay for one page. It inflates a view with a TextureView, play and
 * full-screen toggles, a seek bar, time text, and cover, decoration and first-frame images, then
 * wires these to listener objects constructed with this bar and starts a thumbnail thread.
 * Playback comes from MediaPlayerManager: the video is sized to keep its aspect ratio, and the
 * texture's surface is handed to the player once it is ready. Local broadcasts keyed by the item's
 * model key switch the controls between playing, paused and stopped and report the screen
 * orientation. release unregisters the receiver registered in the constructor.
 */
package com.zallato.reader.view.book.common;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.ResourceIds;
import com.zallato.reader.view.book.animation.CoverImageState;
import com.zallato.reader.view.book.animation.VideoPage;
import com.zallato.reader.view.book.model.MediaState;
import com.zallato.reader.view.book.model.QPMediaMessage;
import com.zallato.reader.view.book.model.ScreenState;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class QPVideoControlBar extends BroadcastReceiver implements TextureView.SurfaceTextureListener{

	VideoPage pageContext;
	/**
	 * True while the TextureView has a SurfaceTexture; the player is only given a surface when
	 * this is set.
	 */
	private boolean surfaceReady;
	RelativeLayout rootView;
	private TextureView videoTexture;	
	private Button startPauseButton;
	RelativeLayout controllerLayout;
	ImageView coverImage;
	private ImageView decorationImage;
	ToggleButton fullScreenButton;
	/**
	 * Total length in milliseconds shown as the right half of formatTime's output; starts at 0.
	 */
	long duration=0;
	SeekBar progressBar;
	TextView progressText;
	/**
	 * Stops startPlayback and setMediaPlayer from handing the player a surface twice; STOP clears
	 * it so the next playback attaches again.
	 */
	private boolean surfaceAttached=false;
	/**
	 * Holds "portrait" or "landspace" as set by broadcasts; the sizing branches compare against
	 * these exact strings.
	 */
	String screenOrientation="portrait";
	public ProgressBar loadingProgress;
	private ToggleButton playButton;
	
	Handler updateHandler=new PreviewHandler(this);

	Bitmap thumbnail;
	ImageView firstFrameImage;
	
	View.OnClickListener clickListener=new ControlClickListener(this);
	View.OnTouchListener touchListener=new ControlTouchListener(this);
	SeekBar.OnSeekBarChangeListener seekListener=new ProgressSeekListener(this);
	CoverImageState item;
	Context context;
	boolean progressRunning=false;
	MediaPlayer mediaPlayer;
	
	public Handler progressHandler=new ControlMessageHandler(this);
	
	AlertDialog dialog;

	/**
	 * True when a cover image path was given, in which case the first-frame image starts hidden.
	 */
	boolean hasCoverImage=false;
	
	ScaleGestureDetector scaleDetector;
	boolean isFullScreen;
	boolean isLocked;
	boolean touchMoved;
	float travelX;
	float travelY;
	float lastX;
	float lastY;
	float touchSlop;
	
	public QPVideoControlBar(Context context,VideoPage page){
		this.context=context;
		this.pageContext=page;
		this.item=(CoverImageState)page.book;
		LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView=(RelativeLayout)inflater.inflate(ResourceIds.getLayoutId(context,"video_controlle_bar_layout"),null);
		initViews();
		LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter(item.model.key));
		touchSlop=ViewConfiguration.get(context).getScaledTouchSlop();
	}
	
	
	
	private void initViews(){
		firstFrameImage=(ImageView) rootView.findViewById(ResourceIds.getViewId(context,"media_firstFrameImage"));
		playButton=(ToggleButton) rootView.findViewById(ResourceIds.getViewId(context,"start_media_btn"));
		progressBar=(SeekBar) rootView.findViewById(ResourceIds.getViewId(context,"media_progress"));
		progressText=(TextView) rootView.findViewById(ResourceIds.getViewId(context,"media_progress_text"));
		fullScreenButton=(ToggleButton) rootView.findViewById(ResourceIds.getViewId(context,"media_full_screen_btn"));
		coverImage=(ImageView) rootView.findViewById(ResourceIds.getViewId(context,"media_coverImage"));
		decorationImage=(ImageView) rootView.findViewById(ResourceIds.getViewId(context,"media_decorationImage"));
		startPauseButton=(Button) rootView.findViewById(ResourceIds.getViewId(context,"media_start_pause_flag"));
		videoTexture=(TextureView) rootView.findViewById(ResourceIds.getViewId(context,"media_content"));
		controllerLayout=(RelativeLayout) rootView.findViewById(ResourceIds.getViewId(context,"media_controller_layout"));
		videoTexture.setSurfaceTextureListener(this);
		loadingProgress=(ProgressBar) rootView.findViewById(ResourceIds.getViewId(context,"media_loading_progress"));
		loadingProgress.setVisibility(View.GONE);
		
		startPauseButton.setOnClickListener(clickListener);
		fullScreenButton.setOnClickListener(clickListener);
		playButton.setOnClickListener(clickListener);
		progressBar.setOnSeekBarChangeListener(seekListener);
		// With the play button disabled the start/pause button stays hidden; the PAUSE and STOP
		// branches keep the same rule.
		if(item.playButtonDisabled){
			startPauseButton.setVisibility(View.GONE);
		}
		
		if(item.coverImagePath!=null&&!item.coverImagePath.isEmpty()){
			// Both bitmaps are requested at the model's size times the page layout scale, e.g. a
			// 400 by 300 model at scale 2 asks for 800 by 600.
			coverImage.setImageBitmap(BitmapLoader.loadBitmapScaled(item.coverImagePath, item.model.getWidth() *pageContext.pageLayout.scale, item.model.getHeight() *pageContext.pageLayout.scale));
			firstFrameImage.setVisibility(View.GONE);
			hasCoverImage=true;
		}else{
			hasCoverImage=false;
			firstFrameImage.setVisibility(View.VISIBLE);
		}
		if(item.decorationImagePath!=null&&!item.decorationImagePath.isEmpty()){
			decorationImage.setImageBitmap(BitmapLoader.loadBitmapScaled(item.decorationImagePath, item.model.getWidth() *pageContext.pageLayout.scale, item.model.getHeight() *pageContext.pageLayout.scale));
		}
		
		scaleDetector=new ScaleGestureDetector(context, new PageScaleListener(pageContext));	
		
		// Without a slider the whole controller row is hidden, and fitVideoSize then keeps the bar
		// height in the video area.
		if(!item.sliderDisplayed){
			controllerLayout.setVisibility(View.GONE);
		}
		rootView.setLongClickable(true);
		rootView.setOnTouchListener(touchListener);
		scaleDetector=new ScaleGestureDetector(context, new PageScaleListener(pageContext));
		
		startBackgroundLoad();
		
	}
	
	
	private void startBackgroundLoad(){
		// Thumbnail loading runs on a plain background thread, so the constructor does not wait
		// for it.
		new Thread(new ThumbnailLoader(this)).start();
	}
	
	
	/**
	 * Does nothing without a player; otherwise gives it new buffering and seek-complete listeners
	 * constructed with this bar.
	 */
	final void bindPlayerListeners(){
		if(mediaPlayer!=null){
			mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
			mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));
		}
	}
	
	
	/**
	 * Formats milliseconds as HH:mm:ss in GMT for both halves; with duration 90000,
	 * formatTime(5000) gives 00:00:05/00:01:30.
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
	
	/**
	 * Gets the player from the manager, then, only if the surface is ready, sizes the texture for
	 * the current mode and attaches the surface once; otherwise onSurfaceTextureAvailable attaches
	 * it later if the manager is playing this item.
	 */
	public void startPlayback(){
		mediaPlayer=MediaPlayerManager.getInstance().playWithMode(item,PlayMode.CONTROLLER_PLAY);
		bindPlayerListeners();
		if(mediaPlayer!=null&&surfaceReady){
			// Full screen sizes against the reader area; an orientation other than the two known
			// strings leaves the size unchanged.
			if(isFullScreen){
				if(screenOrientation.equals("landspace")){
					resizeVideo(mediaPlayer,true);
				}else if(screenOrientation.equals("portrait")){
					resizeVideo(mediaPlayer,false);
				}
			}else{
				fitVideoSize(mediaPlayer);
			}
			if(!surfaceAttached){		
				Surface videoSurface=new Surface(videoTexture.getSurfaceTexture());
				mediaPlayer.setSurface(videoSurface);
				// The wrapper is released right after setSurface; surfaceAttached then blocks a
				// second attach until STOP.
				videoSurface.release();
				surfaceAttached=true;
			}
		}
	}
	
	/**
	 * Same sizing and one-time surface attach as startPlayback, for a player obtained elsewhere;
	 * no player listeners are bound here.
	 */
	public void setMediaPlayer(MediaPlayer mp){
		this.mediaPlayer=mp;
		if(mediaPlayer!=null&&surfaceReady){
			if(isFullScreen){
				if(screenOrientation.equals("landspace")){
					resizeVideo(mediaPlayer,true);
				}else if(screenOrientation.equals("portrait")){
					resizeVideo(mediaPlayer,false);
				}
			}else{
				fitVideoSize(mediaPlayer);
			}
			if(!surfaceAttached){		
				Surface videoSurface=new Surface(videoTexture.getSurfaceTexture());
				this.mediaPlayer.setSurface(videoSurface);
				videoSurface.release();
				surfaceAttached=true;
			}
		}
	}

	/**
	 * Fits the video inside the reader's offsetX by offsetY area with its aspect ratio kept; the
	 * result depends only on those two values and the video's size.
	 */
	public void resizeVideo(MediaPlayer mp,boolean isLandscape){
		ViewGroup.LayoutParams lp=videoTexture.getLayoutParams();
		float availableWidth=ReaderState.getInstance().offsetX;
		float availableHeight=ReaderState.getInstance().offsetY;
		
		// The smaller ratio wins so both sides fit: an area of 1080 by 1920 and a video of 1920 by
		// 1080 give 0.5625 and about 1.78, so the texture becomes 1080 by 607.
		float ratio=(float) (Math.min((float)availableWidth/mp.getVideoWidth(), (float)availableHeight/mp.getVideoHeight()));
		lp.width=(int)(ratio*mp.getVideoWidth());
		lp.height=(int)(ratio*mp.getVideoHeight());
		videoTexture.setLayoutParams(lp);
	}
	
		
	public void startProgressUpdates(){
		progressRunning=true;
		// Each call posts a fresh ProgressUpdater2 on a new Handler bound to the calling thread's
		// looper.
		final Handler handler=new Handler();
		handler.post(new ProgressUpdater2(this,handler));
	}
	
	public void fitVideoSize(MediaPlayer mp){
		ViewGroup.LayoutParams lp=videoTexture.getLayoutParams();
		float availableHeight;
		float availableWidth; 
		// Full screen uses the reader area; otherwise the page's scaled model size is used, minus
		// the controller bar height when the slider shows.
		if(isFullScreen){
			availableWidth=ReaderState.getInstance().offsetX;
			availableHeight=ReaderState.getInstance().offsetY;
		}else{
			float scale=1;
			// A scale transform's left value takes precedence over the page layout scale.
			if(pageContext.book.scaleTransform!=null){
				scale=pageContext.book.scaleTransform.left;
			}else{
				scale=pageContext.pageLayout.scale;
			}
			if(item.sliderDisplayed){
				// The controller bar's dimension is subtracted only when the slider is displayed,
				// matching the row that initViews hides otherwise.
				availableHeight=(float)pageContext.book.scaleBy(pageContext.book.model.getHeight(),scale)-context.getResources().getDimension(ResourceIds.getDimenId(context, "video_controll_bar_height"));
			}else{
				availableHeight=(float)pageContext.book.scaleBy(pageContext.book.model.getHeight(),scale);
			}
			availableWidth=(float)pageContext.book.scaleBy(pageContext.book.model.getWidth(),scale);
		}
		// Keeps the aspect ratio: an area of 800 by 450 and a video of 1280 by 720 give 0.625 both
		// ways, so the texture becomes 800 by 450.
		float ratio=(float) (Math.min((float)availableWidth/mp.getVideoWidth(), (float)availableHeight/mp.getVideoHeight()));
		lp.width=(int)(ratio*mp.getVideoWidth());
		lp.height=(int)(ratio*mp.getVideoHeight());
		videoTexture.setLayoutParams(lp);
	}
	
	
	/**
	 * Posts to the calling thread's looper, so the task runs after the current message has been
	 * handled.
	 */
	public void showLoadingLater(){
		new Handler().post(new PlaybackStartTask(this));
	}
	
	public void hideLoadingLater(){
		new Handler().post(new PlaybackStopTask(this));
	}
	
	
	public void stopProgressUpdates(){
		progressRunning=false;
	}
	
	public RelativeLayout getRootView(){
		return rootView;
	}
	
	/**
	 * Returns the controls to their initial state and stops progress polling; the player itself is
	 * left untouched.
	 */
	public void resetControls(){
		playButton.setChecked(false);
		progressText.setText(context.getResources().getString(ResourceIds.getStringId(context,"init_media_time")));
		progressBar.setProgress(0);
		stopProgressUpdates();
	}
	
	/**
	 * Clears the image bitmaps, resets the controls and unregisters the receiver that the
	 * constructor registered.
	 */
	public void release(){
		if(coverImage!=null){
			coverImage.setImageBitmap(null);
		}
		if(decorationImage!=null){
			decorationImage.setImageBitmap(null);
		}
		if(firstFrameImage!=null){
			firstFrameImage.setImageBitmap(null);
		}
		resetControls();
		LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Only messages whose action, overlay id and page number all match this item are handled.
		if(intent.getAction().equals(item.model.key)){
			QPMediaMessage msg=(QPMediaMessage)intent.getSerializableExtra("overlayInfo");
			if(item.model.key.equals(msg.overlayId)){
				if(item.model.getResource().getNumber()==msg.pageNum){
					if(msg.playState==MediaState.PLAYING){
						playButton.setChecked(true);
						new Handler().postDelayed(new PlaceholderToggleTask(this), 700);						
						startPauseButton.setVisibility(View.GONE);
						startProgressUpdates();
					}else if(msg.playState==MediaState.PAUSE){
						loadingProgress.setVisibility(View.GONE);
						playButton.setChecked(false);
						if(item.playButtonDisabled){
							startPauseButton.setVisibility(Button.GONE);
						}else{
							startPauseButton.setVisibility(Button.VISIBLE);
							startPauseButton.bringToFront();
						}
						firstFrameImage.setVisibility(View.GONE);
						stopProgressUpdates();
					}else if(msg.playState==MediaState.STOP){
						loadingProgress.setVisibility(View.GONE);
						playButton.setChecked(false);
						progressBar.setProgress(0);
						progressText.setText(formatTime(0));
						firstFrameImage.setVisibility(View.VISIBLE);
						if(item.playButtonDisabled){
							startPauseButton.setVisibility(Button.GONE);
						}else{
							startPauseButton.setVisibility(Button.VISIBLE);
							startPauseButton.bringToFront();
						}
						if(!isFullScreen){
							coverImage.setVisibility(View.VISIBLE);
						}
						stopProgressUpdates();
						mediaPlayer=null;
						surfaceAttached=false;
					}
					// Screen state is applied after any play state: landscape and portrait resize
					// against the reader area and record the orientation string, and anything else
					// fits the page size.
					if(msg.screenState==ScreenState.LANDSCAPE){
						if(mediaPlayer!=null){
							resizeVideo(mediaPlayer,true);
						}
						screenOrientation="landspace";										
					}else if(msg.screenState==ScreenState.PORTRAIT){
						if(mediaPlayer!=null){
							resizeVideo(mediaPlayer,false);
						}
						screenOrientation="portrait";
					}else{
						if(mediaPlayer!=null){
							fitVideoSize(mediaPlayer);
						}
					}
				}
			}
		}
		
	}



	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
			int height) {
		// Marks the surface ready and, if the manager is playing this item, sizes the texture,
		// hands the player the new surface and starts it.
		surfaceReady=true;
		if(mediaPlayer!=null&&MediaPlayerManager.getInstance().isPlayingItem(this.item.model)){
			if(isFullScreen){
				if(screenOrientation.equals("landspace")){
					resizeVideo(mediaPlayer,true);
				}else if(screenOrientation.equals("portrait")){
					resizeVideo(mediaPlayer,false);
				}
			}else{
				fitVideoSize(mediaPlayer);
			}
			Surface videoSurface=new Surface(surface);
			mediaPlayer.setSurface(videoSurface);
			mediaPlayer.start();
			videoSurface.release();
		}
		if(isFullScreen){
			decorationImage.setVisibility(View.GONE);
		}
	}



	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Pauses only when this item is playing, releases the texture in both branches, and
		// returns false so the TextureView does not release it again.
		surfaceReady=false;
		if(mediaPlayer!=null&&MediaPlayerManager.getInstance().isPlayingItem(item.model)){
			mediaPlayer.pause();
			mediaPlayer.setDisplay(null);
			surface.release();
		}else{
			surface.release();
		}		
		stopProgressUpdates();
		return false;
	}



	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
			int height) {
		
	}



	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		
	}
}
