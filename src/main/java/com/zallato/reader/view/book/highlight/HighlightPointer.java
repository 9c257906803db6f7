/*
 * Draws the dark popup background and its pointer triangle as one filled polygon. The constructor
 * scales the pointer size and margin to the function bar's size and clamps the pointer's x
 * position. computePoints then chooses whether the pointer hangs below the bar or rises above it,
 * and onDraw joins the seven stored points in order. HighlightPopup reads pointsDown afterwards to
 * place its content above or below the pointer.
 */
package com.zallato.reader.view.book.highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.zallato.reader.ReaderFacade;

/**
 * A pointer for the highlight popup.
 */
@SuppressLint("DrawAllocation")
public class HighlightPointer extends View
{
	public static final int SIZE_LARGE = 5;
	public static final int SIZE_MEDIUM = 6;
	public static final int SIDE_TOP = 0;
	public static final int SIDE_BOTTOM = 1;
	
	private Path path;
	private Paint paint;
	private float[] anchorPoint;
	private float[] topRightPoint;
	private float[] peakPoint;
	private float[] rightPoint;
	private float[] bottomRightPoint;
	private float[] bottomPoint;
	private float[] bottomLeftPoint;
	private float[] anchor;
	private String fillColor;
	public int position;
	private int pointerSize;
	private int margin;
	public boolean pointsDown = false;

	public HighlightPointer(Context context, float[] anchorPoint, int position, int narrow, HighlightPage page)
	{
		super(context);
		
		this.position = position;
		this.anchor = anchorPoint;
		// The pointer size scales with the bar height against a reference of 38: a bar 76 high
		// gives a 30-pixel pointer.
		this.pointerSize = (int) (15f * (page.functionBarHeight / 38f));
				
		// A narrow value of 0 measures against a 320 reference width and 1 against 190. Any other
		// value leaves the margin at 0 and the position unclamped.
		if (narrow == 0)
		{
			// NARROW (FUNCTION BAR)
			this.margin = (int) (10f * (page.functionBarWidth / 320f));

			// Example: functionBarWidth 640 gives a factor of 2, a margin of 20 and a maximum
			// position of 540, so the pointer stays inside the bar.
			if (this.position < 0)
			{
				this.position = 0;
			} else if (this.position > 270f * (page.functionBarWidth / 320f))
			{
				this.position = (int) (270f * (page.functionBarWidth / 320f));
			}
		} else if (narrow == 1)
		{
			// WIDE
			this.margin = (int) (10f * (page.functionBarWidth / 190f));

			if (this.position < 0)
			{
				this.position = 0;
			} else if (this.position > 150f * (page.functionBarWidth / 190f))
			{
				this.position = (int) (150f * (page.functionBarWidth / 190f));
			}
		}

		computePoints(page);
	}
	
	private void computePoints(HighlightPage page)
	{
		// This uses the same lower-half test as ColorBubbleView: an anchor in the lower half of
		// the screen puts the popup above it, with the pointer hanging below.
		if ((page.deviceHeight - anchor[1] * ReaderFacade.getPageScale()) <= page.deviceHeight / 2f)
		{
			this.pointsDown = true;
			fillColor = "#FF272727";
			// The outline runs clockwise around the bar from (margin, 0) to the bottom right. It
			// then enters the notch at position+2·size, dips to the tip at position+size and
			// functionBarHeight+size, and returns along the bottom edge.
			this.anchorPoint = new float[] { this.margin + 0, 0 };
			this.topRightPoint = new float[] { page.functionBarWidth + this.margin, 0 };
			this.peakPoint = new float[] { page.functionBarWidth + this.margin, page.functionBarHeight };
			this.rightPoint =  new float[] { this.position + (this.pointerSize * 2) + this.margin, page.functionBarHeight };
			this.bottomRightPoint = new float[] { this.position + this.pointerSize + this.margin, page.functionBarHeight + this.pointerSize };
			this.bottomPoint = new float[] { this.position + this.margin, page.functionBarHeight };
			this.bottomLeftPoint = new float[] { 0 + this.margin, page.functionBarHeight };
		} else
		{
			this.pointsDown = false;
			fillColor = "#FF272727";
			// The bar is shifted down by pointerSize. The outline rises from y = size to the tip
			// at position+size on row 0, then goes around the bar, whose bottom is at
			// functionBarHeight+size.
			this.anchorPoint = new float[] { 0 + this.margin, this.pointerSize };
			this.topRightPoint = new float[] { this.position + this.margin, this.pointerSize };
			this.peakPoint = new float[] { this.position + this.pointerSize + this.margin, 0 };
			this.rightPoint =  new float[] { this.position + (this.pointerSize * 2) + this.margin, this.pointerSize };
			this.bottomRightPoint = new float[] { page.functionBarWidth + this.margin, this.pointerSize };
			this.bottomPoint = new float[] { page.functionBarWidth + this.margin, page.functionBarHeight + this.pointerSize };
			this.bottomLeftPoint = new float[] { 0 + this.margin, page.functionBarHeight + this.pointerSize };
		}		
	}


	@Override
	protected void onDraw(Canvas canvas)
	{
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.parseColor(fillColor));

		path = new Path();
		// The point names do not match their roles, so the path follows the order set in
		// computePoints; changing that order would give a self-crossing shape.
		path.moveTo(anchorPoint[0], anchorPoint[1]);
		path.lineTo(topRightPoint[0], topRightPoint[1]);
		path.lineTo(peakPoint[0], peakPoint[1]);
		path.lineTo(rightPoint[0], rightPoint[1]);
		path.lineTo(bottomRightPoint[0], bottomRightPoint[1]);
		path.lineTo(bottomPoint[0], bottomPoint[1]);
		path.lineTo(bottomLeftPoint[0], bottomLeftPoint[1]);
		path.lineTo(anchorPoint[0], anchorPoint[1]);
		path.close();

		canvas.drawPath(path, paint);
	}
}
