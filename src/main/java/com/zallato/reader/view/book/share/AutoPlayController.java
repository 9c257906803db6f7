/*
 * Steps a widget through its states automatically. scheduleAutoPlay posts PlayTask after
 * autoPlayDelay seconds. PlayTask calls startRunning, which either steps once or, when there is
 * more than one state, posts AdvanceTask so that advance runs repeatedly on runnerHandler. The
 * shared running flag ends that loop: pause clears it, and hasCurrentItem pauses whenever the
 * navigator's index is a key in itemsByIndex, which loadItems fills from the widget's
 * pauseActions. resumeIfNeeded restarts stepping once the navigator advances.
 */
package com.zallato.reader.view.book.share;

import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

public class AutoPlayController {
	public Handler messageHandler;
	private BookWidget config;
	private PageNavigator indexHolder;
	private ShareOverlay pager;
	private int loopCount = 1;
	private SparseArray itemsByIndex;
	ContinueElement currentItem;
	Runnable autoPlayRunnable = new PlayTask(this);

	boolean running = true;

	float delayMillis;
	Handler runnerHandler;
	Runnable advanceRunnable;

	public AutoPlayController(BookWidget config, ShareOverlay pager, PageNavigator indexHolder) {
		this.advanceRunnable = new AdvanceTask(this);

		this.running = true;

		this.runnerHandler = new Handler();
		this.messageHandler = new AutoPlayHandler(this);

		this.indexHolder = indexHolder;
		this.pager = pager;
		this.config = config;

		loadItems();
	}

	public void scheduleAutoPlay() {
		if (!hasCurrentItem()) {
			messageHandler.postDelayed(this.autoPlayRunnable, (long) (config.autoPlayDelay * 1000.0F));

			Log.d("test", "delay auto play " + config.getId() + " for " + config.autoPlayDelay * 1000.0F);
		}
	}

	public void startRunning() {
		running = true;

		if (config.states.size() > 1) {
			// The whole duration is split evenly across the states: 6 seconds over 3 states gives
			// 6 * 1000 / 3 = 2000 ms between steps.
			delayMillis = config.autoPlayDuration * 1000.0F / config.states.size();

			// Removing any pending task first keeps repeated calls from starting two reposting
			// chains at once.
			runnerHandler.removeCallbacks(advanceRunnable);
			runnerHandler.post(advanceRunnable);
		} else {
			advance();
		}
	}

	public void stopAutoPlay() {
		messageHandler.removeCallbacks(autoPlayRunnable);

		Log.d("test", config.getId() + "auto runner remve callback ");

		pause();
	}

	public void pause() {
		running = false;
	}

	public void resumeIfNeeded() {
		if (indexHolder.advance()) {
			startRunning();
		}
	}

	public void advance() {
		// A pause point at the current index blocks stepping, but onVisibilityChanged still runs
		// in every case.
		if ((config.states.size() > 1) && (!hasCurrentItem())) {
			int nextIndex = indexHolder.index + 1;

			if (nextIndex == config.states.size()) {
				// loopCount starts at 1, so repeatCount 3 calls pager.goToState(0) twice before
				// pausing.
				if (loopCount < config.repeatCount) {
					if (config.circularEnabled) {
						pager.goToState(0);
					} else {
						pager.goToState(0);
					}

					loopCount += 1;
				} else {
					pause();
				}
			} else if (!pager.goToState(nextIndex)) {
				pause();
			}
		}

		pager.onVisibilityChanged(config.skipEnabled);
	}

	public boolean hasCurrentItem() {
		// Cleared first so that currentItem only reflects the current index; a hit also pauses
		// stepping as a side effect.
		currentItem = null;

		int index = indexHolder.index;

		if ((index >= 0) && (index <= config.states.size())) {
			ContinueElement item = (ContinueElement) itemsByIndex.get(index);

			if (item != null) {
				currentItem = item;
				pause();

				return true;
			}
		}

		return false;
	}

	public void loadItems() {
		if (itemsByIndex == null) {
			itemsByIndex = new SparseArray();
		}

		for (int i = 0; i < config.pauseActions.size(); ++i) {
			ContinueElement item = (ContinueElement) config.pauseActions.itemAt(i);
			// The continueAction text is the state index to pause at; text that is not an integer
			// throws NumberFormatException.
			int key = Integer.parseInt(item.continueAction);

			itemsByIndex.append(key, item);
		}
	}
}
