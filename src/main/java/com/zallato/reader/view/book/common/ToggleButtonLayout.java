/*
 * A transparent RelativeLayout that pops a content view in and out with a 500 ms decelerating
 * scale animation and has a close button at the top right. show() and hide() build the animation
 * and give the content to ShowAnimatorListener or HideAnimatorListener, which attach it on start
 * and detach it on end. While an animation runs, the shared animating flag makes either call do
 * nothing. configure() sets the close button's visibility and click action.
 */
package com.zallato.reader.view.book.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zallato.reader.app.ResourceIds;
import com.zallato.reader.view.book.share.ShareOverlay;

public class ToggleButtonLayout extends RelativeLayout{
	
	private Context context;		
	boolean animating = false;
	private Button closeButton;

	public ToggleButtonLayout(Context context) {
		super(context);
		this.context = context;
		this.closeButton = new Button(context);		
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		
	    // The button is 30 dp square, for example 60 px at density 2.0, while the 10 px margins
	    // below are not scaled by density.
	    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams((int)(metrics.density*30), (int)(metrics.density*30));
	
		closeButton.setLayoutParams(p);
		closeButton.setBackgroundResource(ResourceIds.getDrawableId(context, "x"));
		// The rule and margins are set after setLayoutParams, but on the same params object passed
		// to addView, so they still take effect.
		p.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		p.rightMargin = 10;
		p.topMargin = 10;
		addView(closeButton, p);
		setBackgroundColor(Color.TRANSPARENT);
	}
	
	public void show(View content) {
		if ( ! animating ) {
            AnimatorSet scaleUp = new AnimatorSet();
            // Scales from 0 to 1; each single-value translation animator runs from the current
            // offset to 0, which undoes any shift.
            scaleUp
                    .play(ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f))
                    .with(ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f))
                    .with(ObjectAnimator.ofFloat(this, "translationX", 0f))
                    .with(ObjectAnimator.ofFloat(this, "translationY", 0f));
            scaleUp.setDuration(500);
            scaleUp.setInterpolator(new DecelerateInterpolator());
            scaleUp.addListener(new ShowAnimatorListener(this, content));
            scaleUp.start();
        }
	}
	
	public void configure(ShareOverlay action, boolean showAction) {
		if(showAction) {
			this.closeButton.setVisibility(View.VISIBLE);
		} else {
			this.closeButton.setVisibility(View.GONE);
		}
		
		// A null action keeps whatever click listener the button already had.
		if(action != null) {
			closeButton.setOnClickListener(new ActionClickListener(this, action));
		}
		// Raises the button above the children present at the time of the call.
		closeButton.bringToFront();
	}
	
	public void hide(View content) {
		// A call made while animating is dropped, so the content stays attached.
		if ( ! animating ) {
            AnimatorSet scaleDown = new AnimatorSet();
            scaleDown
                    .play(ObjectAnimator.ofFloat(this, "scaleX", 1f, 0f))
                    .with(ObjectAnimator.ofFloat(this, "scaleY", 1f, 0f))
                    .with(ObjectAnimator.ofFloat(this, "translationX", 0f))
                    .with(ObjectAnimator.ofFloat(this, "translationY", 0f));
            scaleDown.setDuration(500);
            scaleDown.setInterpolator(new DecelerateInterpolator());
            scaleDown.addListener(new HideAnimatorListener(this, content));
            scaleDown.start();
        }
	}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    } 

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
