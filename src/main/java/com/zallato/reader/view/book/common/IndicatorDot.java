/*
 * Draws one indicator dot: a circle of radius dotSize centred at (dotSize, dotSize), filling the
 * 2*dotSize square that PageIndicator lays it out in. It is white when highlighted and gray
 * otherwise.
 */
package com.zallato.reader.view.book.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class IndicatorDot extends View {
	private boolean selected;
	public int index;
	private Paint paint;
	final PageIndicator owner;
	
	public IndicatorDot(PageIndicator HslidingIndicator, Context context, int i) {
		super(context);
		owner = HslidingIndicator;
		index = i;
		paint = new Paint();
	}

	public void setHighlighted(boolean b) {
		selected = b;
		// invalidate makes onDraw run again with the new color.
		invalidate();
	}
	
	protected void onDraw(Canvas canvas) {
		if(selected){
			paint.setColor(Color.WHITE);
		}else{
			paint.setColor(Color.GRAY);
		}
		paint.setAlpha(200);
		paint.setAntiAlias(true);
		canvas.drawCircle((int)owner.dotSize, (int)owner.dotSize, (int)owner.dotSize, paint);
	}
}
