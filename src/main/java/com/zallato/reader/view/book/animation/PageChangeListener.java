package com.zallato.reader.view.book.animation;

import android.os.Handler;
import android.support.v4.view.ViewPager;

import com.zallato.reader.view.book.common.LoopBookViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final BookAnimationView owner;

	PageChangeListener(BookAnimationView bookAnimationView) {
		owner = bookAnimationView;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Do nothing
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// Do nothing
	}

	/**
	 * In circular mode items 0 and itemCount - 1 are wrap copies. Landing on one jumps, after 300
	 * ms and without animation, to the matching real item. The indicator and state then use index
	 * minus one, so item 1 is page 0.
	 */
	@Override
	public void onPageSelected(int index) {
		if (owner.settings.circularEnabled) {
			if(index == 0) {
				index = ((LoopBookViewPager)owner.pushView).itemCount-2;				
					new Handler().postDelayed(new ScrollToLastPageTask(this), 300);
			}
			else if (index == ((LoopBookViewPager)owner.pushView).itemCount-1) {
				index = 1;
				new Handler().postDelayed(new ScrollToFirstPageTask(this), 300);
			}
			if (owner.settings.sliderDisplayed) {
				owner.pageIndicator.selectDot(index - 1);
			}
			index = index-1;
		} else {
			if (owner.settings.sliderDisplayed) {
				owner.pageIndicator.selectDot(index);
			}
		}
		owner.stateController.goTo(index);
	}
}
