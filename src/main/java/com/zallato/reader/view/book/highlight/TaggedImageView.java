package com.zallato.reader.view.book.highlight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Used to persist a label string with an image view.
 */
public class TaggedImageView extends ImageView
{
	/**
	 * Empty unless set. This field is separate from View's setTag and getTag storage.
	 */
	public String tag = "";

	public TaggedImageView(Context context, String tag, Drawable bitmap)
	{
		super(context);
		this.tag = tag;
		setImageDrawable(bitmap);
	}
}
