package com.zallato.reader.view.book;

import android.view.View;
import android.view.animation.Animation;

class PanelHideListener implements Animation.AnimationListener
{
	final QPReaderActivity activity;

	PanelHideListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation)
	{
		// The progress table keeps its layout space once the animation
		// ends.
		activity.pageProgressTable.setVisibility(View.INVISIBLE);
		return;
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
