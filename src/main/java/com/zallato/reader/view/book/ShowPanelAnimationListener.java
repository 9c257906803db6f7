package com.zallato.reader.view.book;

import android.view.View;
import android.view.animation.Animation;

/**
 * Counterpart of PanelHideListener: the reading progress table becomes visible as it starts
 * sliding in.
 */
class ShowPanelAnimationListener implements Animation.AnimationListener
{
	final QPReaderActivity activity;

	ShowPanelAnimationListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation)
	{
		activity.pageProgressTable.setVisibility(View.VISIBLE);
	}
}
