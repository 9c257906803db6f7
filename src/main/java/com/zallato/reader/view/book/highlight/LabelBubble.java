/*
 * Draws a fixed-size white rounded badge with a gray border and a centered bold label, all scaled
 * by the factor given at construction.
 */
package com.zallato.reader.view.book.highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

/**
 * A bubble containing highlight text drawn within the reader.
 */
public class LabelBubble extends View
{
	private static final int CORNER_RADIUS = 8;
	private String label;
	private String borderColor = "#FF7F7F7F";
	private Paint paint;
	private RectF rect;
	private float scale;

	public LabelBubble(Context context, String noteText, float scale)
	{
		super(context);
		
		this.label = noteText;
		this.scale = scale;
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas)
	{
		// background fill
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		// The badge is 120 by 35 units before scaling, so a scale of 2 gives 240 by 70 pixels. The
		// corner radius is not scaled.
		rect = new RectF(0, 0, 120f * scale, 35f * scale);
		canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);

		// border stroke
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4.0f);
		paint.setColor(Color.parseColor(borderColor));
		rect = new RectF(0, 0, 120f * scale, 35f * scale);
		canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
		
		// text
		paint = new Paint();
		paint.setAntiAlias(true);
		// The text size scales with the badge; a scale of 2 gives 46-pixel text.
		paint.setTextSize(23f * scale);
		paint.setStrokeWidth(3.0f);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(Color.parseColor(borderColor));
		// With centre alignment the label is centred on the bubble's horizontal middle. The baseline sits 23
		// scaled units down.
		canvas.drawText(label, 60f * scale, 23f * scale, paint);
		
		super.onDraw(canvas);
	}
}
