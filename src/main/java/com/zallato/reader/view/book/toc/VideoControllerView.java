/*
 * Shows media for one page and overlay in a reused dialog that holds a texture view, a play
 * toggle, a seek bar and time text. showVideo records which media to show and opens the dialog.
 * Once the texture's surface exists, the player is fetched from ReaderFacade, sized to the screen
 * and attached, and a one-second timer drives progress updates through VideoEventHandler.
 * Destroying the surface pauses the media, clears the player and stops the timer. The helper
 * listeners work directly on this object's package fields.
 */
package com.zallato.reader.view.book.toc;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ReaderFacade;
import com.zallato.reader.StyleIds;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.book.QPReaderActivity;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.Timer;

public class VideoControllerView implements TextureView.SurfaceTextureListener {
    Context context;
    private RelativeLayout controllerLayout;
    ToggleButton startButton;
    ToggleButton fullScreenButton;
    SeekBar seekBar;
    TextView timeText;
    private RelativeLayout controllerBar;
    private AlertDialog dialog;
    private TextureView textureView;
    /**
     * Set when the surface becomes available and nulled when it is destroyed; the handler and the
     * listeners check it before use.
     */
    MediaPlayer mediaPlayer;
    private Timer playbackTimer;
    private Button pauseFlagButton;
    private static final String portraitTag = "portrait";
    private static final String landscapeTag = "landspace";
    /**
     * Read in onSurfaceTextureAvailable to reapply the last landscape or portrait sizing.
     */
    private String orientation = portraitTag;
    /**
     * Created in the constructor, so it is bound to the constructing thread's looper; timer ticks
     * and button events reach the views through it.
     */
    Handler handler;
    public static ProgressBar loadingProgress;
    String overlayId;
    int pageNumber;
    SeekBar.OnSeekBarChangeListener seekListener;
    View.OnTouchListener touchListener;
    View.OnClickListener clickListener;
    ScaleGestureDetector scaleDetector;

    public VideoControllerView(Context context) {
        super();
        this.seekListener = new VideoSeekListener(this);
        this.touchListener = new VideoTouchListener(this);
        this.clickListener = new VideoClickListener(this);
        this.context = context;
        handler = new VideoEventHandler(this);
        // initViews runs after the listeners are built, because it registers them on the views.
        initViews();
    }

    private void initViews() {
        controllerBar = (RelativeLayout) LayoutInflater.from(context).inflate(LayoutIds.video_controlle_bar_layout, null);
        startButton = (ToggleButton) controllerBar.findViewById(ViewIds.start_media_btn);
        seekBar = (SeekBar) controllerBar.findViewById(ViewIds.media_progress);
        timeText = (TextView) controllerBar.findViewById(ViewIds.media_progress_text);
        fullScreenButton = (ToggleButton) controllerBar.findViewById(ViewIds.media_full_screen_btn);
        pauseFlagButton = (Button) controllerBar.findViewById(ViewIds.media_start_pause_flag);
        textureView = (TextureView) controllerBar.findViewById(ViewIds.media_content);
        controllerLayout = (RelativeLayout) controllerBar.findViewById(ViewIds.media_controller_layout);
        textureView.setSurfaceTextureListener(this);
        loadingProgress = (ProgressBar) controllerBar.findViewById(ViewIds.media_loading_progress);
        loadingProgress.setVisibility(View.GONE);

        seekBar.setOnSeekBarChangeListener(seekListener);
        startButton.setOnClickListener(clickListener);
        fullScreenButton.setOnClickListener(clickListener);
        controllerBar.setOnTouchListener(touchListener);

        pauseFlagButton.setVisibility(View.GONE);

        scaleDetector = new ScaleGestureDetector(context, new VideoScaleListener(this));
        orientation = portraitTag;
    }

    @SuppressLint("SimpleDateFormat")
    public String formatProgress(int currentTime, int duration) {
        // Milliseconds are formatted as a time of day in GMT, so past 24 hours the hour wraps. For
        // example, formatProgress(65000, 3725000) returns "00:01:05/01:01:05".
        SimpleDateFormat formater = new SimpleDateFormat("HH:mm:ss");
        formater.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String current = formater.format(currentTime);
        String total = formater.format(duration);

        String progress = current + "/" + total;

        return progress;
    }

    public void dismissDialog() {
        // Does nothing when no dialog was created yet or it is hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showVideo(int pageNum, String overlayId) {
        pageNumber = pageNum;
        this.overlayId = overlayId;

        // The full-screen toggle ends checked when the dialog opens. It ends unchecked when the
        // dialog is already showing, and in that case nothing else runs.
        fullScreenButton.setChecked(true);

        if (dialog != null && dialog.isShowing()) {
            fullScreenButton.setChecked(false);
        } else {
            // 显示视频窗体
            if (dialog == null) {
                // Built once and reused by later calls.
                dialog = new AlertDialog.Builder(context, StyleIds.slide_scale_out).setCancelable(true).create();
            }

            if (mediaPlayer != null) {
                mediaPlayer.setLooping(false);
            }

            fullScreenButton.setChecked(true);

            dialog.show();

            controllerLayout.setVisibility(View.VISIBLE);

            // Message 102 goes to the reader activity's handler, so context must be a
            // QPReaderActivity.
            Message msg = ((QPReaderActivity) context).readerHandler.obtainMessage(102);
            ((QPReaderActivity) context).readerHandler.sendMessage(msg);

            // Content is set after show(), because an AlertDialog installs its own layout when
            // first shown and would replace content set earlier.
            dialog.getWindow().setContentView(controllerBar);
        }

    }

    /**
     * Records the orientation only when a player exists, then fits the video inside the screen
     * while keeping its aspect ratio; the landscape flag does not change the math. For a 1280x720
     * video on a 1080x1920 screen, xScale is 0.84375 and yScale about 2.67, so the view becomes
     * 1080x607.
     */
    public void setLandscape(boolean landscape) {

        if (mediaPlayer != null) {
            if (landscape) {
                orientation = landscapeTag;
            } else {
                orientation = portraitTag;
            }

            ViewGroup.LayoutParams params = textureView.getLayoutParams();
            float videoWidth = mediaPlayer.getVideoWidth();
            float videoHeight = mediaPlayer.getVideoHeight();

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float screenWidth = displayMetrics.widthPixels;
            float screenHeight = displayMetrics.heightPixels;
            float xScale = screenWidth / videoWidth;
            float yScale = screenHeight / videoHeight;
            float scale = Math.min(xScale, yScale);
            params.width = (int) (videoWidth * scale);
            params.height = (int) (videoHeight * scale);
            textureView.setLayoutParams(params);
        }

    }

    /**
     * Cancels any earlier timer first so only one ticks; the new one fires at once and then every
     * 1000 ms on its own thread.
     */
    public void startProgressTimer() {
        if (mediaPlayer == null) {
            return;

        }

        if (playbackTimer != null) {
            playbackTimer.cancel();
        }
        playbackTimer = new Timer();
        playbackTimer.schedule(new PlaybackProgressTask(this), 0, 1000);
    }

    public void stopProgressTimer() {
        if (playbackTimer != null) {
            playbackTimer.cancel();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // mediaPlayer must be set before setLandscape, which does nothing without it.
        mediaPlayer = ReaderFacade.playMediaPlayer(pageNumber, overlayId);

        if (orientation.equals(landscapeTag)) {
            setLandscape(true);
        } else if (orientation.equals(portraitTag)) {
            setLandscape(false);
        }

        startButton.setChecked(true);

        Surface sf = new Surface(surface);
        mediaPlayer.setSurface(sf);
        sf.release();

        // Started after mediaPlayer is set, since startProgressTimer returns early when it is
        // null.
        startProgressTimer();

        // Seek bar units are milliseconds of the media.
        seekBar.setMax(mediaPlayer.getDuration());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        ReaderFacade.pauseMedia(pageNumber, overlayId);
        mediaPlayer = null;
        startButton.setChecked(false);
        seekBar.setProgress(0);

        stopProgressTimer();

        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }
}
