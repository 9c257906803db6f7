package com.zallato.reader.view.book;

import android.view.View;
import android.view.animation.Animation;

class AnimationHideListener implements Animation.AnimationListener
{
	final QPReaderActivity activity;

	AnimationHideListener(QPReaderActivity activity) {
		this.activity = activity;
	}

	public void onAnimationEnd(Animation animation)
	{
		// The bar switcher keeps its layout space once the animation ends.
		activity.barSwitcher.setVisibility(View.INVISIBLE);
		return;
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
