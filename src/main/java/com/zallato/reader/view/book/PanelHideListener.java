package com.zallato.reader.view.book;

import android.view.animation.Animation;

class PanelHideListener implements Animation.AnimationListener
{
	final QPReaderActivity activity;

	PanelHideListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation)
	{
		// 4 is View.INVISIBLE, so the progress table keeps its layout space once the animation
		// ends.
		activity.pageProgressTable.setVisibility(4);
		return;
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
