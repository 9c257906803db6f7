/*
 * An EditText with no background that draws a ruled line under every text row, down past the
 * bottom of the view, and then draws its own text on top. The canvas color and indent are set from
 * outside; onDraw uses them on the next draw.
 */
package com.zallato.reader.view.book.highlight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * A note window implemented as a lined EditText.
 */
public class LinedEditText extends EditText
{
	private Paint linePaint;
	private float indent;
	private int canvasColor;
	
	@SuppressLint("NewApi")
	public LinedEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		setBackgroundDrawable(null);
		setGravity(Gravity.TOP);
		
        setFocusable(true);
        setFocusableInTouchMode(true);
        
        // The editor asks for focus when it is created, so the note window opens ready for typing.
        requestFocus();
		
		linePaint = new Paint();
		linePaint.setColor(Color.parseColor("#FF7F7F7F"));
		
	}

	public Paint getLinePaint()
	{
		return linePaint;
	}

	public void setLinePaint(Paint linePaint)
	{
		this.linePaint = linePaint;
	}
	
	public void setIndent(float indent)
	{
		this.indent = indent;
	}
	
	public void setCanvasColor(int color)
	{
		this.canvasColor = color;
	}

	public float getIndent()
	{
		return indent;
	}
	
	public int getCanvasColor()
	{
		return canvasColor;
	}
	
	
	@Override
	protected void onDraw(Canvas canvas)
	{		
		
		// draw the canvas's background
		canvas.drawColor(this.canvasColor);
		
		
		// calculate number of lines based on view dimensions
		int linesCountOfText = getLineCount();
		int height = getHeight();
		
		int lineHeight = getLineHeight();
		// The rule count covers the whole view or all the text, whichever is greater. Example:
		// height 300 and line height 40 give 300/40 + 1 = 8 rules, but text with 10 lines raises
		// this to 10.
		final int linesCount = (height / lineHeight) + 1;
				
		int lines = linesCount;
		
		if (linesCountOfText >= linesCount)
		{
			lines = linesCountOfText;
		}
		
		
		int baseline = getCompoundPaddingTop();

		for (int i = 0; i < lines; i++)
		{
			// The baseline advances before each rule is drawn, so the first rule falls under the
			// first row. Each rule is one pixel above the row boundary.
			baseline += lineHeight;
			
			// draw line underneath text
			canvas.drawLine(0, baseline - 1, getRight() - 1, baseline - 1, linePaint);

			canvas.save();
		}
		
		
		// left padding past the indent
		setPadding((int) this.indent + 10, 0, 0, 0);
	
		// The text is drawn after the rules, so the rules lie underneath the characters.
		super.onDraw(canvas);
		
		canvas.restore();
	}
}
