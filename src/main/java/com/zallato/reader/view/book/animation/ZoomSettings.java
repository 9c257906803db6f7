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

	public boolean zoomEnabled2 = false;
	public float maxZoomFactor = 1;

	/**
	 * Reads only the "transition" group, and missing items keep their defaults. zoomEnabled is
	 * true only for "true" in any case. A non-numeric maxZoomFactor throws NumberFormatException.
	 */
	private void loadAutoPlay() {
		WrapperItem child2 = model.getValue("transition");

		if (child2 != null) {
			ValueItem prop1 = (ValueItem) child2.findByKey("zoomEnabled");
			if (prop1 != null) {
				if (prop1.valueItem.getText() != null) {
					zoomEnabled2 = Boolean.valueOf(prop1.valueItem.getText());
				}
			}

			ValueItem prop2 = (ValueItem) child2.findByKey("maxZoomFactor");
			if (prop2 != null) {
				if (prop2.valueItem.getText() != null) {
					maxZoomFactor = Float.valueOf(prop2.valueItem.getText());
				}
			}
		}
	}
}
