/*
 * Draws the translucent rounded bubble behind the note editor, with a small triangular arrow on
 * the edge that faces the highlighted text. The constructor takes the tint from
 * HighlightColors.getAltRgb, clamps the arrow position and calls computeBounds, which uses the
 * anchor's height on screen to choose the arrow's edge. onDraw then paints the rectangle, its
 * outline and the arrow from those values. The anchor, direction and arrow position are static, so
 * all instances share them and the last bubble constructed sets them; HighlightNoteView reads
 * pointsDown to place its editor.
 */
package com.zallato.reader.view.book.highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.zallato.reader.ReaderFacade;

/**
 * Tinted bubble drawn behind the note editor.
 */
@SuppressLint("DrawAllocation")
public class ColorBubbleView extends View
{
	/**
	 * Half the arrow's base width in pixels: the arrow is twice this wide, with its tip ARROW_SIZE
	 * right of arrowPosition.
	 */
	private static final int ARROW_SIZE = 20;
	public static final int WIDTH = 340;
	public static final int HEIGHT = 240;
	
	private Path arrowPath;
	private Paint paint;
	private Paint arrowFillPaint;
	public String[] rgbParts = { "255", "255", "255" };
	private String rgbString;
	private RectF bounds;
	public float left;
	public float top;
	public float right;
	public float bottom;
	public static int[] anchor;
	/**
	 * True when the arrow is on the bottom edge; computeBounds sets it and HighlightNoteView reads
	 * it.
	 */
	public static boolean pointsDown = false;
	public static int arrowPosition; // position of arrow

	public ColorBubbleView(Context context, int[] anchorPoint, int colorIndex, int position, HighlightPage page)
	{
		super(context);
		this.rgbString = HighlightColors.getAltRgb(colorIndex);
				
		if (rgbString.contains(","))
		{
			rgbParts = rgbString.split(",");
		}
		
		anchor = anchorPoint;
		arrowPosition = position;
		
		// Keeps the 40-pixel arrow within the 340-pixel rectangle and away from its rounded
		// corners: a requested 300 becomes 280, so the arrow runs from x 280 to 320 with its tip
		// at 300.
		if (arrowPosition < 20)
		{
			arrowPosition = 20;
		} else if (arrowPosition > 280)
		{
			arrowPosition = 280;
		}
		
		computeBounds(page);
	}
	
	private void computeBounds(HighlightPage page)
	{
		// The anchor's y times the page scale is its screen position, so this holds when the
		// anchor is in the lower half of the screen; the bubble then goes above it with the arrow
		// at the bottom. Example: deviceHeight 1000, anchor y 300, scale 2 gives 1000 − 600 = 400
		// ≤ 500.
		if ((page.deviceHeight - anchor[1] * ReaderFacade.getPageScale()) <= page.deviceHeight / 2f)
		{
			pointsDown = true;
			left = 5;
			top = 5;
			right = WIDTH;
			// The rectangle ends at y 220, which leaves the bottom 20 pixels of the 240-pixel view
			// for the downward arrow.
			bottom = HEIGHT - 20;
		} else
		{
			pointsDown = false;
			left = 5;
			// The rectangle starts at y 25, which leaves the top strip for the upward arrow drawn
			// from y 5 to 27.
			top = 25;
			right = WIDTH;
			bottom = HEIGHT;
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// fill rectangle
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setAlpha(50);
		paint.setColor(Color.rgb(Integer.valueOf(rgbParts[0]), Integer.valueOf(rgbParts[1]), Integer.valueOf(rgbParts[2])));
		bounds = new RectF(left, top, right, bottom);
		canvas.drawRoundRect(bounds, 20, 20, paint);
		
		// border
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.parseColor("#FF7F7F7F"));
		canvas.drawRoundRect(bounds, 20, 20, paint);
		
		// arrow indicator
		if (!pointsDown)
		{
			arrowPath = new Path();
			// The base at y 27 lies just inside the rectangle's top edge at 25, so the filled
			// arrow overlaps the filled body.
			arrowPath.moveTo(arrowPosition, 27f);
			arrowPath.lineTo(arrowPosition + ARROW_SIZE, 5f);
			arrowPath.lineTo(arrowPosition + ARROW_SIZE*2, 27f);
			arrowPath.lineTo(arrowPosition, 27f);
			arrowPath.close();
			
			// fill arrow
			arrowFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			arrowFillPaint.setAntiAlias(true);
			arrowFillPaint.setAlpha(50);
			arrowFillPaint.setColor(Color.rgb(Integer.valueOf(rgbParts[0]), Integer.valueOf(rgbParts[1]), Integer.valueOf(rgbParts[2])));
			canvas.drawPath(arrowPath, arrowFillPaint);
	
			// border arrow
			arrowPath = new Path();
			arrowPath.moveTo(arrowPosition, 27f);
			arrowPath.lineTo(arrowPosition + ARROW_SIZE, 5f);
			arrowPath.lineTo(arrowPosition + ARROW_SIZE*2, 27f);
	
			arrowFillPaint = new Paint();
			arrowFillPaint.setAntiAlias(true);
			arrowFillPaint.setColor(Color.parseColor("#FF7F7F7F"));
			arrowFillPaint.setStyle(Paint.Style.STROKE);
			arrowFillPaint.setStrokeWidth(2);
			canvas.drawPath(arrowPath, arrowFillPaint);
		} else
		{
			arrowPath = new Path();
			// This mirrors the upward case: the base is at y 217, just inside the rectangle's
			// bottom at 220, and the tip is at the view's bottom edge, 240.
			arrowPath.moveTo(arrowPosition, 217f);
			arrowPath.lineTo(arrowPosition + ARROW_SIZE, 240f);
			arrowPath.lineTo(arrowPosition + ARROW_SIZE*2, 217f);
			arrowPath.lineTo(arrowPosition, 217f);
			arrowPath.close();
			
			// fill arrow
			arrowFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			arrowFillPaint.setAntiAlias(true);
			arrowFillPaint.setAlpha(50);
			arrowFillPaint.setColor(Color.rgb(Integer.valueOf(rgbParts[0]), Integer.valueOf(rgbParts[1]), Integer.valueOf(rgbParts[2])));
			canvas.drawPath(arrowPath, arrowFillPaint);
	
			// border arrow
			arrowPath = new Path();
			arrowPath.moveTo(arrowPosition, 217f);
			arrowPath.lineTo(arrowPosition + ARROW_SIZE, 240f);
			arrowPath.lineTo(arrowPosition + ARROW_SIZE*2, 217f);
	
			arrowFillPaint = new Paint();
			arrowFillPaint.setAntiAlias(true);
			arrowFillPaint.setColor(Color.parseColor("#FF7F7F7F"));
			arrowFillPaint.setStyle(Paint.Style.STROKE);
			arrowFillPaint.setStrokeWidth(2);
			canvas.drawPath(arrowPath, arrowFillPaint);
		}
	}
}
