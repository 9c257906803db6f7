/*
 * Slides a content view sideways with a Scroller and shows a full-size transparent button over it
 * while open, so touches reach PanelTouchListener instead of the content; computeScroll applies
 * each frame of the slide.
 */
package com.zallato.reader.view.book.toc;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SlidingPanelLayout extends RelativeLayout {
	private View content;
	private Scroller scroller;
	int panelWidth;
	Button overlayButton;

	public SlidingPanelLayout(Context context, View contentView) {
		super(context);
		scroller = new Scroller(context);
		overlayButton = new Button(context);
		overlayButton.setBackgroundColor(Color.TRANSPARENT);
		overlayButton.setVisibility(View.GONE);
		RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(
				-1, -1);
		addView(contentView);
		// Added after the content so it sits on top.
		addView(overlayButton, layoutparams1);
		content = contentView;

		overlayButton.setOnTouchListener(new PanelTouchListener(this));
	}

	public Scroller getScroller() {
		return scroller;
	}

	public void setPanelWidth(int i) {
		panelWidth = i;
	}

	public void animatePanel(boolean flag) {
		// A call while a slide is still running is ignored.
		if (!scroller.computeScrollOffset()) {
			if (flag) {
				overlayButton.setVisibility(View.GONE);
				// Example with width 300: closing scrolls x from -300 to 0 and opening from 0 to
				// -300, shifting the content 300 pixels right; width 0 moves nothing.
				scroller.startScroll(-panelWidth, 0, panelWidth, 0, 500);
				TocView.pendingRefresh = false;
			} else {
				overlayButton.setVisibility(View.VISIBLE);
				scroller.startScroll(0, 0, -panelWidth, 0, 500);
				TocView.pendingRefresh = true;
			}
			invalidate();
		}
	}

	public int getMinOffset() {
		return 0;
	}

	public int getMaxOffset() {
		return 0;
	}

	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			invalidate();
		}
	}

	public View getContent() {
		return content;
	}
}
