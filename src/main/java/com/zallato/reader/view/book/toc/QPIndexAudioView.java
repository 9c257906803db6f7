/*
 * Shows the audio outlines of the index in a searchable list, with a control bar for name, play
 * toggle, seek bar and elapsed time. Playback events arrive through the QPMediaReciver callbacks.
 * onPlaying finds the matching outline, reads the shared player from ReaderFacade and starts a
 * one-second timer task that refreshes progress. onPaused and onStopped stop that timer, and
 * onStopped also resets the bar. Helper listeners and tasks are handed this view and reach its
 * package-visible fields, such as mediaPlayer, progressBar and progressText.
 */
package com.zallato.reader.view.book.toc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.QPMediaReciver;
import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.book.model.QPIndexOutline;
import com.zallato.reader.view.book.model.QPMediaMessage;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;

public class QPIndexAudioView extends QPMediaReciver {
	QPIndexView owner;
	/**
	 * This handler is given this view, as are the listeners below, so they can update its fields.
	 */
	Handler messageHandler = new MediaProgressHandler(this);
	private LinearLayout container;
	EditText searchInput;
	private Button searchCancelButton;
	private ListView listView;
	private Context context;
	private TextView audioNameText;
	TextView progressText;
	private ToggleButton playToggle;
	SeekBar progressBar;
	List<QPIndexOutline> outlines;
	IndexOutlineAdapter adapter;
	TaskActionListener outlineActions = new IndexOutlineActionListener(this);
	TextWatcher searchWatcher = new IndexSearchWatcher2(this);
	int playPosition;
	String audioPath;
	MediaPlayer mediaPlayer;
	/**
	 * At most one timer runs, because starting a new one cancels the previous one.
	 */
	private Timer progressTimer;
	SeekBar.OnSeekBarChangeListener seekListener = new MediaSeekBarListener(this);

	public QPIndexAudioView(Context context, QPIndexView view) {
		super(context, "audio");
		this.context = context;
		owner = view;
		initViews();
	}

	private void initViews() {
		container = (LinearLayout) LayoutInflater.from(context).inflate(
				LayoutIds.index_content_layout, null);
		searchInput = (EditText) container
				.findViewById(ViewIds.index_search_input_box);
		searchCancelButton = (Button) container
				.findViewById(ViewIds.index_search_cancel_btn);
		listView = (ListView) container
				.findViewById(ViewIds.index_data_list_view);
		audioNameText = (TextView) container
				.findViewById(ViewIds.audio_name_text);
		progressText = (TextView) container
				.findViewById(ViewIds.audio_progress_text);
		playToggle = (ToggleButton) container
				.findViewById(ViewIds.start_audio_btn);
		progressBar = (SeekBar) container.findViewById(ViewIds.audio_progress);
		View audioControlBar = container
				.findViewById(ViewIds.index_control_bar_layout);
		// Only the audio index shows the control bar; the video index uses the same layout without
		// it.
		audioControlBar.setVisibility(View.VISIBLE);
		searchInput.addTextChangedListener(searchWatcher);
		searchCancelButton.setOnClickListener(new SearchClearClickListener(this));
		playToggle.setOnClickListener(new MediaRestoreClickListener(this));
		progressBar.setOnSeekBarChangeListener(seekListener);
		// Play and seek stay disabled until onPlaying finds a matching outline.
		playToggle.setEnabled(false);
		progressBar.setEnabled(false);
		adapter = new IndexOutlineAdapter(outlineActions);
		listView.setAdapter(adapter);
	}

	// Refreshes the playback progress once per second.
	private void startProgressTimer() {
		if (progressTimer != null) {
			progressTimer.cancel();
		}
		progressTimer = new Timer();
		// The first tick runs at once (delay 0), then every 1000 ms on the timer's own thread.
		progressTimer.schedule(new MediaProgressTimerTask(this), 0, 1000);
	}

	private void stopProgressTimer() {
		if (progressTimer != null) {
			progressTimer.cancel();
		}
	}

	/**
	 * DateFormat.format treats a Number as epoch milliseconds. With the zone at GMT, that prints a
	 * millisecond count as a clock time, so 65000 and 3600000 give "00:01:05/01:00:00". Counts of
	 * 24 hours or more wrap around.
	 */
	@SuppressLint("SimpleDateFormat")
	public String formatProgress(int current, int duration) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		String resultCurrent = formatter.format(current);
		String resultDuration = formatter.format(duration);
		return resultCurrent + "/" + resultDuration;
	}

	@Override
	public void unregister() {
		// The timer is stopped first so no tick runs after the receiver is unregistered.
		stopProgressTimer();
		super.unregister();
	}

	@Override
	public void onPlaying(QPMediaMessage msg) {
		// setOutlines must have been called first, because outlines is read without a null check.
		// msg.overlayId must also be non-null.
		int pageNumber = msg.pageNum;
		String overlayId = msg.overlayId;
		for (int i = 0; i < outlines.size(); i++) {
			QPIndexOutline outline = outlines.get(i);
			// The loop does not stop at the first match, so if several outlines share a page and
			// overlay, the last one's label wins.
			if ((outline.pageNumber == pageNumber)
					&& (overlayId.equals(outline.overlayId))) {
				audioNameText.setText(outline.label);
				mediaPlayer = ReaderFacade.getMediaPlayer();
				if (mediaPlayer != null) {
					// The seek bar's max is the player's duration, so progress values share its
					// millisecond unit.
					progressBar.setMax(mediaPlayer.getDuration());
				}
				playToggle.setChecked(true);
				playToggle.setEnabled(true);
				progressBar.setEnabled(true);
				startProgressTimer();
			}
		}
		// The rows are refreshed even when no outline matched.
		adapter.notifyDataSetChanged();
	}

	public void setOutlines(List<QPIndexOutline> outlines) {
		this.outlines = outlines;
		adapter.setOutlines(outlines);
		adapter.notifyDataSetChanged();
	}

	public LinearLayout getContainer() {
		return container;
	}

	@Override
	public void onPaused(QPMediaMessage msg) {
		// Pausing keeps the name and position on screen and only stops the timer.
		playToggle.setChecked(false);
		stopProgressTimer();
		adapter.notifyDataSetChanged();
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		}
	}

	@Override
	public void onStopped(QPMediaMessage msg) {
		audioNameText.setText("");
		progressBar.setProgress(0);
		// The time text resets to "00:00:00/00:00:00".
		progressText.setText(formatProgress(0, 0));
		playToggle.setEnabled(false);
		progressBar.setEnabled(false);
		playToggle.setChecked(false);
		mediaPlayer = null;
		playPosition = 0;
		audioPath = null;
		stopProgressTimer();
		adapter.notifyDataSetChanged();
	}
}
