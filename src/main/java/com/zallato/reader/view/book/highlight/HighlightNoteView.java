/*
 * Stacks a ColorBubbleView (child 0) under a LinedEditText (child 1) to form the note window. The
 * bubble is built first, so its static pointsDown is already set when onLayout uses it to place
 * the editor inside the bubble's rectangle.
 */
package com.zallato.reader.view.book.highlight;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The note window content container.
 */
public class HighlightNoteView extends ViewGroup
{
	private ColorBubbleView bubble;
	public LinedEditText editor;

	public HighlightNoteView(Context context, int position, String note, int[] anchor, int colorIndex, HighlightPage page)
	{
		super(context);
		
		this.bubble = new ColorBubbleView(context, anchor, colorIndex, position, page);
		this.editor = new LinedEditText(context, null);
		this.editor.setText(note);
		this.editor.setGravity(Gravity.TOP);
		
		Spannable t = this.editor.getText();
		// Places the caret after the existing note text so that typing appends to it.
		Selection.setSelection(t, t.length());
		
		addView(this.bubble, 0);
		addView(this.editor, 1);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{	
		for (int index = 0; index < this.getChildCount(); index ++)
		{
			View v = this.getChildAt(index);
			
			if (v instanceof ColorBubbleView)
			{
				v.layout(0, 0, r - l, b - t);	
			} else if (v instanceof LinedEditText)
			{
				if (ColorBubbleView.pointsDown)
				{
					// Arrow at the bottom: the rectangle covers y 5 to 220, so the editor keeps 15
					// pixels at the top and 35 at the bottom.
					v.layout(15, 15, (r - l) - 15, (b - t) - 35);
				} else
				{
					// Arrow at the top: the rectangle starts at y 25, so the editor starts at 30
					// and keeps 30 pixels at the bottom.
					v.layout(15, 30, (r - l) - 15, (b - t) - 30);
				}
			}			
		}
	}
}
