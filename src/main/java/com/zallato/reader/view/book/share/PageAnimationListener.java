/*
 * Tracks an overlay display animation. Start marks pageView as animating and blocks invocation on
 * page; cancel only clears the animating flag. End clears the flag, then releases the view after a
 * close, or restarts a positional animator set while repeats remain. It runs the auto rule when
 * the last trigger was neither an invoke nor a close, and allows invocation again.
 */
package com.zallato.reader.view.book.share;

import android.animation.Animator;

/***
 * Listen for display Animation end of an Overlay. Some cases are handled
 * differently based on Overlay properties and last state.
 * */

class PageAnimationListener implements Animator.AnimatorListener {

	final ShareOverlay page;
	ShareAnimation	info;
	ShareOverlay pageView;

	public PageAnimationListener(ShareOverlay page, ShareAnimation info, ShareOverlay element) {
		super();
		this.page = page;
		this.info = info;
		this.pageView = element;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		pageView.animating = false;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		pageView.animating = false;
		if(info.playMode.equals(ShareOverlay.closeTrigger)){
			pageView.release();
			page.invokeAllowed = true;
			
		}else if(pageView.view!=null){
			// was it hidden or shown?
			if(info.playMode.equals(ShareOverlay.showTrigger)){
				// repeat the position animation while repeats are left
				if(info.isPosition && info.animatorSet!=null){
					// pendingIndex counts restarts: with repeatCount 3 the set restarts at 0 and 1
					// and stops at 2, so it plays three times in all.
					if(page.pendingIndex < (Integer.valueOf(info.repeatCount))-1){
						info.animatorSet.start();
						page.pendingIndex++;
					}else if(!page.lastTrigger.equals(ShareOverlay.invokedTrigger) && !page.lastTrigger.equals(ShareOverlay.closeTrigger)){
						// play rule
						pageView.playAutoRule();
					}
				}else if(!page.lastTrigger.equals(ShareOverlay.invokedTrigger) && !page.lastTrigger.equals(ShareOverlay.closeTrigger)){
					// play rule
					pageView.playAutoRule();
				}
			}else{
				if(info.isPosition && info.animatorSet!=null){
					if(page.pendingIndex < (Integer.valueOf(info.repeatCount))-1){
						info.animatorSet.start();
						page.pendingIndex++;
					}
				}
			}
			
			// When pageView has no view, invocation is not re-allowed on this path.
			page.invokeAllowed = true;
		}
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationStart(Animator animation) {
		pageView.animating = true;
		page.invokeAllowed=false;
		if(page.animationMode.equals("keyframe"))
			page.lastAction = "running";
	}

}
