/*
 * Paints one translucent rectangle over part of a highlighted line. The constructor converts page
 * coordinates to view pixels and calls applyColor; onDraw fills the stored bounds with that paint.
 */
package com.zallato.reader.view.book.highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

/**
 * A rectangle drawn within a highlighted line.
 */
@SuppressLint("WrongCall")
public class HighlightRect extends View
{
	private Paint fillPaint;
	private RectF bounds;
	private Canvas canvas;

	public String colorRgb;
	public String label;
	public float offsetX;
	public float offsetY;

	public float left;
	public float right;
	public float top;
	public float bottom;

	public HighlightRect(Context context, float[] topLeft, float[] bottomRight, String color, float[] offset, float scale)
	{
		super(context);

		setFocusable(false);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		this.offsetX = offset[0];
		this.offsetY = offset[1];
		this.colorRgb = color;

		fillPaint = new Paint();
		// fillPaint is created on the line before because applyColor writes into it.
		applyColor(this.colorRgb);

		bounds = new RectF();
		// Each corner is multiplied by scale, and offsetY is added to the bottom first. Example:
		// topLeft (10,20), bottomRight (110,40), offset (0,4) and scale 2 give bounds
		// (20,40,220,88).
		bounds.left = topLeft[0] * scale;
		bounds.top = topLeft[1] * scale;
		bounds.right = bottomRight[0] * scale;
		bounds.bottom = (bottomRight[1] + this.offsetY) * scale;

		this.left = bounds.left;
		this.top = bounds.top;
		this.right = bounds.right;
		this.bottom = bounds.bottom;
	}

	/**
	 * Parses "r,g,b"; a string without a comma gives white. The alpha is set after setColor
	 * because setColor replaces it with full opacity. invalidate makes a new color appear on the
	 * next draw.
	 */
	public void applyColor(String colorRgb)
	{
		String[] rgbStrings = { "255", "255", "255" };

		if (colorRgb.contains(","))
		{
			rgbStrings = colorRgb.split(",");
		}

		fillPaint.setAntiAlias(true);
		fillPaint.setColor(Color.rgb(Integer.valueOf(rgbStrings[0]), Integer.valueOf(rgbStrings[1]), Integer.valueOf(rgbStrings[2])));
		fillPaint.setAlpha(127);

		super.onDraw(canvas);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		this.canvas = canvas;
		this.canvas.drawRect(bounds, fillPaint);
	}
}
