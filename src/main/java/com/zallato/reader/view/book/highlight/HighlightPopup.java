/*
 * Builds the highlight popup from a HighlightPointer (child 0) and an inflated layout (child 1).
 * Mode 0 inflates the function bar and treats it as narrow when the layout has no hl_button_colors
 * view; mode 1 inflates the color picker and is never narrow. updateOffset must run after isNarrow
 * is set and before the pointer is built, because it chooses the reference width and sets the
 * scale and offset the pointer and onLayout use.
 */
package com.zallato.reader.view.book.highlight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zallato.reader.LayoutIds;
import com.zallato.reader.ViewIds;

/**
 * The base container for the highlight popup.
 */
public class HighlightPopup extends ViewGroup
{
	private static final int MODE_FUNCTION_BAR = 0;
	private static final int MODE_COLORS = 1;
	
	public boolean isNarrow = false;
	public int pointerOffset = 0;
	private HighlightPointer pointer;
	private RelativeLayout contentView;
	
	private LayoutInflater inflater;
	
	private float scale;

	public HighlightPopup(Context context, int mode, float[] anchor, HighlightPage page)
	{
		super(context);
		removeAllViews();
		
		if (mode == MODE_FUNCTION_BAR)
		{
			inflater = LayoutInflater.from(context);
			contentView = (RelativeLayout) inflater.inflate(LayoutIds.pop_window_functionbar, null);
    	

			if (contentView.findViewById(ViewIds.hl_button_colors) == null)
			{
				this.isNarrow = true;
				updateOffset(anchor, page);
				pointer = new HighlightPointer(context, anchor, pointerOffset, 0, page);
			} else
			{
				this.isNarrow = false;
				updateOffset(anchor, page);
				pointer = new HighlightPointer(context, anchor, pointerOffset, 1, page);
			}

			addView(pointer, 0);
			addView(contentView, 1);
		} else if (mode == MODE_COLORS)
		{
			this.isNarrow = false;
			updateOffset(anchor, page);
			pointer = new HighlightPointer(context, anchor, pointerOffset, 1, page);
			inflater = LayoutInflater.from(context);
			contentView = (RelativeLayout) inflater.inflate(LayoutIds.pop_window_colors, null);
			
			addView(pointer, 0);
			addView(contentView, 1);
		}
	}
	
	/**
	 * The scale is the bar width over a reference of 320 when narrow or 190 otherwise. An anchor
	 * at least (width−50)·scale from both screen edges gets a fixed offset of (width−80)·scale.
	 * Closer to the left edge the offset is the anchor x itself. Closer to the right edge it is
	 * the distance from the anchor's gap to the right edge to the popup width. Example: width 190,
	 * scale 1, deviceWidth 1000, x 980 gives |190 − 20| = 170, which the pointer then clamps to
	 * 150.
	 */
	private void updateOffset(float[] anchor, HighlightPage page)
	{
		this.scale = 0;
		int width;
		
		if (this.isNarrow)
		{
			width = 320;
			this.scale = page.functionBarWidth / width;
		} else
		{
			width = 190;
			this.scale = page.functionBarWidth / width;
		}

		if (anchor[0] >= (width - 50) * scale && anchor[0] <= page.deviceWidth - ((width - 50) * scale))
		{
			this.pointerOffset = (int) ((width - 80) * this.scale);
		} else if (anchor[0] < ((width - 50) * scale))
		{
			this.pointerOffset = (int) anchor[0];
		} else if (anchor[0] > page.deviceWidth - ((width - 50) * scale))
		{
			this.pointerOffset = (int) Math.abs(width * this.scale - (page.deviceWidth - anchor[0]));
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		for (int index = 0; index < this.getChildCount(); index ++)
		{			
			View v = this.getChildAt(index);
			
			// Both modes add the pointer first, so index 0 is the pointer; it fills the height,
			// inset 5·scale on each side.
			if (index == 0)
			{
				v.measure(r - l, b - t);
				v.layout((int) (5f * this.scale), 0, (int) ((r - l) - (5f * this.scale)), b - t);
			} else
			{
				v.measure(r - l, b - t);
				
				if (this.isNarrow)
				{
					if (this.pointer.pointsDown)
					{
						v.layout(0, 0, r - l, (b - t) / 2);
					} else
					{
						// When the pointer rises above the bar, the content moves down 15·scale so
						// that it clears the pointer strip.
						v.layout(0, (int) (15f * this.scale), r - l, (int) (((b - t) / 2) + (15f * this.scale)));
					}
				} else
				{
					if (this.pointer.pointsDown)
					{
						v.layout(0, 0, r - l, (b - t) / 2);
					} else
					{
						v.layout(0, (int) (15f * this.scale), r - l, (int) (((b - t) / 2) + (15f * this.scale)));
					}
				}
			}
		}
	}
}
