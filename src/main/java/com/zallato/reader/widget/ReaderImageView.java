package com.zallato.reader.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of covers, banners and tiles in store and shelf layouts.
 */
public class ReaderImageView extends ImageView {

	public ReaderImageView(Context context) {
		super(context);
	}

	public ReaderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
