/*
 * Handles BookAnimationView's full-screen messages on the handler's thread. With a dialog already
 * showing, message 5 rebuilds its content: a full-size layout holding the view and a close button,
 * with cover mode on and dots at ReaderState's offsetX. Without a showing dialog, message 5
 * applies the same cover mode and dot layout, then expands the view in place. Message 6, sent by
 * the close button through CloseClickListener, dismisses a showing dialog and collapses the view.
 * Other message codes are ignored.
 */
package com.zallato.reader.view.book.animation;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.app.ResourceIds;
import com.zallato.reader.view.book.share.ShareOverlay;

class StateHandler extends Handler {
	final BookAnimationView owner;

	StateHandler(BookAnimationView bookAnimationView) {
		owner = bookAnimationView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			if (owner.dialog != null && owner.dialog.isShowing()) {
				owner.detachView();
				// Animation is cancelled only for a named trigger that is not the close trigger.
				if (!owner.triggerName.equals("")
						&& !owner.triggerName.equals(ShareOverlay.closeTrigger)) {
					owner.cancelAnimation();
				}
				owner.dialogLayout = new RelativeLayout(BookAnimationView.appContext);
				WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
						WindowManager.LayoutParams.MATCH_PARENT);
				owner.dialogLayout.setLayoutParams(params);
				
				// Without a background color the layout gets no background at all, where
				// createView would fall back to black.
				if ((null != owner.book.backgroundColor)
						&& (!owner.book.backgroundColor.isEmpty())) {
					owner.dialogLayout
							.setBackgroundColor(Color
									.parseColor(owner.book.backgroundColor));
					owner.dialogLayout.getBackground().setAlpha(
							(int) (owner.book.opacity * 255));
				} 
				owner.closeButton = new Button(BookAnimationView.appContext);
				// RelativeLayout sizes are in pixels, so the close button is 30 by 30 pixels
				// whatever the screen density.
				RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
						30, 30);
				params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				owner.closeButton.setLayoutParams(params2);
				
				owner.closeButton.setBackgroundResource(ResourceIds.getDrawableId(BookAnimationView.appContext, "x"));
				owner.closeButton.setOnClickListener(new CloseClickListener(
						this));
				params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				owner.dialogLayout.addView(owner.view);
				owner.dialogLayout.addView(owner.closeButton);
				
				if (owner.pushView != null) {
					owner.pushView.setCoverMode(true);
					owner.pushView.getAdapter().notifyDataSetChanged();
				}
				if (owner.settings.sliderDisplayed) {
					ReaderState readerState = ReaderState.getInstance();
					owner.pageIndicator.layoutDots(readerState.offsetX);
				}
				// The button is added after the view, and bringToFront keeps it drawn above the
				// view.
				owner.closeButton.bringToFront();
				if (owner.dialog == null) {
					owner.dialog = new AlertDialog.Builder(BookAnimationView.appContext,
							ResourceIds.getStyleId(BookAnimationView.appContext, "slide_scale_out")).create();
					owner.dialog.setOnDismissListener(new DialogDismissListener(this));
				}
				// Keyframe mode jumps back to the animation start; other modes restore the fade
				// state.
				if(owner.animationMode.equals("keyframe")) {
					owner.snapToStart();
				} else {
					owner.animateRestore();
				}
				owner.dialog.show();

				// The content is set after show(), because AlertDialog installs its own content
				// while it is first shown and would replace an earlier layout.
				owner.dialog.getWindow().setContentView(
						owner.dialogLayout);
				owner.resumeAnimation();
			} else {
				if (owner.pushView != null) {
					owner.pushView.setCoverMode(true);
					owner.pushView.getAdapter().notifyDataSetChanged();
				}
				if (owner.settings.sliderDisplayed) {
					ReaderState readerState = ReaderState.getInstance();
					owner.pageIndicator.layoutDots(readerState.offsetX);
				}
				owner.expandIn();
			}
			break;
		case 6:
			if (owner.dialog != null && owner.dialog.isShowing()) {
				owner.dialog.dismiss();
			}
			// The view collapses whether or not a dialog was open.
			owner.collapseOut();
			break;
		default:
		}
	}
}
