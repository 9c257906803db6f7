/*
 * Builds the index panel, with audio and video tabs over a ViewFlipper that holds one
 * QPIndexAudioView and one QPIndexVideoView. It also runs row downloads one at a time. enqueueTask
 * starts a ResourceDownloadThread, or queues the row in pendingTasks while a worker is alive.
 * cancelTask removes a row, interrupts the worker if that row is active, and moves on to the next
 * queued row. Deletes run on short-lived threads. All row state changes go back through each row's
 * handler as messages 1, 4 and 5.
 */
package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.zallato.reader.ColorRes;
import com.zallato.reader.LayoutIds;
import com.zallato.reader.ReaderFacade;
import com.zallato.reader.ViewIds;
import com.zallato.reader.view.book.common.MediaPlayerManager;
import com.zallato.reader.view.book.common.PlayMode;
import com.zallato.reader.view.book.model.QPIndexOutline;

import java.util.ArrayList;
import java.util.List;

public class QPIndexView extends LinearLayout {
	Context context;
	private LinearLayout tabBar;
	private ToggleButton videoTabButton;
	private ToggleButton audioTabButton;
	private ViewFlipper viewFlipper;
	private ToggleButton selectedTab;
	private QPIndexAudioView audioView;
	private QPIndexVideoView videoView;
	/**
	 * This is the current download thread; it is replaced, not joined, when the next download
	 * starts.
	 */
	private ResourceDownloadThread worker;
	/**
	 * This stays null until the first enqueueTask.
	 */
	List<IndexItemViewHolder> pendingTasks;
	/**
	 * Both lists are created lazily, so a media type with no outlines stays null.
	 */
	private List<QPIndexOutline> videoOutlines;
	private List<QPIndexOutline> audioOutlines;
	OnClickListener tabClickListener = new TabClickListener(this);

	public QPIndexView(Context context, boolean hasVideo,
			boolean hasAudio) {
		super(context);
		this.context = context;
		initViews();
		createChildViews(hasVideo, hasAudio);
		// When both tabs exist, audio is shown first.
		if (audioTabButton.getVisibility() == View.VISIBLE) {
			selectTab(audioTabButton);
		} else {
			selectTab(videoTabButton);
		}
	}

	void selectTab(View view) {
		// Clicking the tab that is already selected would toggle it off. The else branch checks it
		// again so one tab always stays selected.
		if (view != this.selectedTab) {
			this.selectedTab = ((ToggleButton) view);
			if (view == videoTabButton) {
				if (audioView != null) {
					audioView.hideKeyboard();
				}
				this.videoTabButton.setChecked(true);
				this.audioTabButton.setChecked(false);
				this.audioTabButton.setTextColor(this.context.getResources()
						.getColor(ColorRes.toc_btn_text_normal));
				this.videoTabButton.setTextColor(this.context.getResources()
						.getColor(ColorRes.toc_btn_text_down));
				this.viewFlipper.setDisplayedChild(this.viewFlipper
						.indexOfChild(this.videoView.getContainer()));
			} else if (view == audioTabButton) {
				if (videoView != null) {
					videoView.hideKeyboard();
				}
				this.videoTabButton.setChecked(false);
				this.audioTabButton.setChecked(true);
				this.videoTabButton.setTextColor(this.context.getResources()
						.getColor(ColorRes.toc_btn_text_normal));
				this.audioTabButton.setTextColor(this.context.getResources()
						.getColor(ColorRes.toc_btn_text_down));
				this.viewFlipper.setDisplayedChild(this.viewFlipper
						.indexOfChild(this.audioView.getContainer()));
			}
		} else {
			this.selectedTab.setChecked(true);
		}
	}

	private void createChildViews(boolean hasVideo, boolean hasAudio) {
		if (hasAudio) {
			this.audioView = new QPIndexAudioView(this.context, this);
			this.audioTabButton.setVisibility(VISIBLE);
			// The audio container is added before the video one, but selectTab finds each child
			// with indexOfChild, so the order does not matter there.
			this.viewFlipper.addView(this.audioView.getContainer());
		}
		if (hasVideo) {
			this.videoView = new QPIndexVideoView(this.context, this);
			this.videoTabButton.setVisibility(VISIBLE);
			this.viewFlipper.addView(this.videoView.getContainer());
		}
	}

	private void initViews() {
		// When inflate gets a root, it returns that root, so tabBar is this view itself.
		this.tabBar = ((LinearLayout) LayoutInflater.from(context).inflate(LayoutIds.index_layout, this));
		this.videoTabButton = ((ToggleButton) this.tabBar
				.findViewById(ViewIds.vedio_btn));
		this.audioTabButton = ((ToggleButton) this.tabBar
				.findViewById(ViewIds.audio_btn));
		this.viewFlipper = ((ViewFlipper) this.tabBar
				.findViewById(ViewIds.index_content));
		this.videoTabButton.setOnClickListener(tabClickListener);
		this.audioTabButton.setOnClickListener(tabClickListener);
	}

	final void startWorker(IndexItemViewHolder holder) {
		this.worker = new ResourceDownloadThread(this, holder);
		this.worker.start();
	}

	public void refreshOutlines() {
		// Outlines are appended to the existing lists, so each call adds to whatever clearOutlines
		// has not emptied.
		int size = ReaderFacade.getOverlayIndex().size();
		for (int i = 0; i < size; i++) {
			QPIndexOutline outline = (QPIndexOutline) ReaderFacade
					.getOverlayIndex().get(i);
			if (outline.type.equals("audio")) {
				if (this.audioOutlines == null) {
					this.audioOutlines = new ArrayList<QPIndexOutline>();
				}
				this.audioOutlines.add(outline);
			} else if (outline.type.equals("video")) {
				if (this.videoOutlines == null) {
					this.videoOutlines = new ArrayList<QPIndexOutline>();
				}
				this.videoOutlines.add(outline);
			}
		}
		if (this.audioView != null) {
			this.audioView.setOutlines(this.audioOutlines);
		}
		if (this.videoView != null) {
			this.videoView.setOutlines(this.videoOutlines);
		}
	}

	public void deleteResourceFile(IndexItemViewHolder holder) {
		new Thread(new FileDeleteTask(this, holder)).start();
	}

	/**
	 * Stops what the index started; playback started from a page overlay goes on.
	 */
	public void stopPlayback() {
		if (MediaPlayerManager.getInstance().m_PlayMode == PlayMode.INDEX_PLAY) {
			MediaPlayerManager.getInstance().stop();
		}
	}

	public void hideKeyboards() {
		if (this.audioView != null) {
			this.audioView.hideKeyboard();
		}
		if (this.videoView != null) {
			this.videoView.hideKeyboard();
		}
	}

	public void cancelTask(IndexItemViewHolder holder) {
		// enqueueTask must have run first, because pendingTasks and worker are used without null
		// checks.
		this.pendingTasks.remove(holder);
		// Only when the cancelled row is the one the worker is downloading does the code stop the
		// worker. It then deletes the partial .temp file and starts the head of the queue.
		if ((this.worker.overlayId.equals(holder.outline.overlayId))
				&& (this.worker.pageNumber == holder.outline.pageNumber)) {
			this.worker.downloading = false;
			this.worker.interrupt();
			new Thread(new TempFileDeleteTask(this, holder)).start();
			if (this.pendingTasks.size() != 0) {
				startWorker(this.pendingTasks.get(0));
			}
		}
		// Message 5 resets the row in both cases, whether it was active or only queued.
		holder.handler.sendEmptyMessage(5);
	}

	public void clearOutlines() {
		if (this.audioView != null) {
			// Unregistering stops the child views from getting further playback callbacks.
			this.audioView.unregister();
			if (this.audioOutlines != null) {
				this.audioOutlines.clear();
			}
		}
		if (this.videoView != null) {
			this.videoView.unregister();
			if (this.videoOutlines != null) {
				this.videoOutlines.clear();
			}
			hideKeyboards();
		}
	}

	public void enqueueTask(IndexItemViewHolder holder) {
		if (this.pendingTasks == null) {
			this.pendingTasks = new ArrayList<IndexItemViewHolder>();
		}
		// If the worker is missing, dead or interrupted, this row starts at once; otherwise it
		// waits its turn. For two quick taps, the first starts a worker and the second is queued.
		if ((this.worker == null) || (!this.worker.isAlive())
				|| (this.worker.isInterrupted())) {
			startWorker(holder);
		} else {
			this.pendingTasks.add(holder);
		}
		// Message 1 disables the download button and shows the progress circle, whether the row
		// started or was queued.
		holder.handler.sendEmptyMessage(1);
	}
}
