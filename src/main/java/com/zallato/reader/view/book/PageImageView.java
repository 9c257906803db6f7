/*
 * ImageView reporting itself opaque, so Android may skip drawing the views beneath it.
 */
package com.zallato.reader.view.book;

import android.content.Context;
import android.widget.ImageView;

class PageImageView extends ImageView {
	public PageImageView(Context context) {
		super(context);
	}

	public boolean isOpaque() {
		return true;
	}
}
