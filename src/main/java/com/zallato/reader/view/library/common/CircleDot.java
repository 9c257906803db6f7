/*
 * Draws one round indicator dot for a CircleView: white when selected and gray otherwise, both at
 * alpha 200 with anti-aliasing. The dot reads its size from its owner on every draw, so a change
 * to the owner's dotSize shows on the next redraw.
 */
package com.zallato.reader.view.library.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class CircleDot extends View {
	private Paint paint;
	public int index;
	final CircleView owner;
	private boolean selected;

	public CircleDot(CircleView owner, Context context, int i) {
		super(context);
		this.owner = owner;
		index = i;
		paint = new Paint();
	}

	/**
	 * Stores the state and invalidates, so the color switch appears on the next draw pass instead
	 * of at once.
	 */
	public void updateSelected(boolean isSelected) {
		selected = isSelected;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
        if (selected) {
			paint.setColor(Color.WHITE);
		} else {
			paint.setColor(Color.GRAY);
		}

        paint.setAlpha(200);
		paint.setAntiAlias(true);
		// The circle is centred at (dotSize, dotSize) with radius dotSize, so it fills the 2 ×
		// dotSize square CircleView lays out for each dot; with the default 5 that is a 10 px box.
		canvas.drawCircle(owner.dotSize, owner.dotSize, owner.dotSize, paint);
	}
}
