/*
 * Runs the full-screen transitions of a WebPageView on the handler's thread. Message 5 moves the
 * owner's view out of the page layout into a RelativeLayout with a close button, and shows that
 * layout in an AlertDialog. Message 6 moves the view back into the page layout and dismisses the
 * dialog. The layout, button and dialog are built on first use, stored on the owner and reused by
 * later messages. A true obj on message 5 sets the owner's fullScreen flag, and on message 6 it
 * also hides the owner.
 */
package com.zallato.reader.view.book.animation;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import com.zallato.reader.app.ResourceIds;

class FullScreenHandler extends Handler
{
	final WebPageView owner;
	FullScreenHandler(WebPageView owner) { this.owner = owner; }
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 5:
			// Skipped while the dialog is already showing, so a repeated message 5 does not move
			// the view a second time.
			if (owner.fullScreenDialog == null || ! owner.fullScreenDialog.isShowing())
			{
				owner.view.setVisibility(View.VISIBLE);
				// The view must leave its current parent before it can be added to the full-screen
				// layout, because addView throws for a child that still has a parent.
				owner.pageLayout.removeView(owner.view);

				if (msg.obj != null && (Boolean) msg.obj)
					owner.fullScreen = true;
				else
					owner.fullScreen = false;
				if (owner.fullScreenLayout == null) 
				{
					owner.fullScreenLayout = new RelativeLayout(owner.appContext);
					WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams(
                            android.view.WindowManager.LayoutParams.FILL_PARENT, 
                            android.view.WindowManager.LayoutParams.FILL_PARENT);
					owner.fullScreenLayout.setLayoutParams(lp);
					if (owner.book.backgroundColor != null && ! owner.book.backgroundColor.isEmpty()) {
						owner.fullScreenLayout.setBackgroundColor(Color.parseColor(owner.book.backgroundColor));
						// Opacity scales the alpha range 0..255; for example, an opacity of 0.5
						// gives (int) 127.5 = 127.
						owner.fullScreenLayout.getBackground().setAlpha((int) (255 * owner.book.opacity));
					}

					owner.fullScreenCloseButton = new Button(owner.appContext);
					RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(30, 30);
					lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					owner.fullScreenCloseButton.setLayoutParams(lp2);
					owner.fullScreenCloseButton.setBackgroundResource(ResourceIds.getDrawableId(owner.appContext, "x"));
					owner.fullScreenCloseButton.setOnClickListener(new CloseClickListener2(this));
					owner.fullScreenLayout.addView(owner.fullScreenCloseButton);
				}
				// The layout is reused, so the view may still be its child from an earlier open;
				// removing it first keeps addView from throwing.
				owner.fullScreenLayout.removeView(owner.view);
				owner.fullScreenLayout.addView(owner.view);
				// The view is added after the button, so the button is raised to stay above it and
				// clickable.
				owner.fullScreenCloseButton.bringToFront();
				
				if (owner.fullScreenDialog == null)
				{
					owner.fullScreenDialog = new AlertDialog.Builder(owner.appContext, 
							ResourceIds.getStyleId(owner.appContext, "slide_scale_out"))
							.create();
				}

				owner.fullScreenDialog.show();
				// An AlertDialog installs its own layout when it is first shown, so the content
				// view is replaced only after show().
				owner.fullScreenDialog.getWindow().setContentView(owner.fullScreenLayout);
			}
			break;
		case 6:
			if (owner.fullScreenDialog != null && owner.fullScreenDialog.isShowing()) {
				if (owner.fullScreenLayout != null) {
					owner.fullScreenLayout.removeView(owner.view);
					owner.animateFade();
					owner.pageLayout.addView(owner.view);
				}
				owner.fullScreenDialog.dismiss();
			}

			if (msg.obj != null && (Boolean) msg.obj) {
				owner.hide(false);
			}
			break;
		}
	}
}
