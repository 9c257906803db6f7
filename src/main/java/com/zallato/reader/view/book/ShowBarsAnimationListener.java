package com.zallato.reader.view.book;

import android.view.View;
import android.view.animation.Animation;

/**
 * Counterpart of AnimationHideListener: the top bar becomes visible as it starts sliding in.
 */
class ShowBarsAnimationListener implements Animation.AnimationListener
{
	final QPReaderActivity activity;

	ShowBarsAnimationListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation)
	{
		activity.barSwitcher.setVisibility(View.VISIBLE);
	}
}
