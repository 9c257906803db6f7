package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.model.book.core.WrapperItem;
import com.zallato.reader.view.book.share.BookWidget;

public class ZoomSettings extends BookWidget {

	public ZoomSettings(Overlay elem1) {
		super(elem1);
		loadAutoPlay();
	}

	public float maxZoomFactor = 1;

	/**
	 * Reads only the "transition" group, and a missing item keeps the default; zoomEnabled is read
	 * by BookWidget. A non-numeric maxZoomFactor throws NumberFormatException.
	 */
	private void loadAutoPlay() {
		WrapperItem child2 = model.getValue("transition");

		if (child2 != null) {
			ValueItem prop2 = (ValueItem) child2.findByKey("maxZoomFactor");
			if (prop2 != null) {
				if (prop2.valueItem.getText() != null) {
					maxZoomFactor = Float.valueOf(prop2.valueItem.getText());
				}
			}
		}
	}
}
