package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.model.book.core.WrapperItem;
import com.zallato.reader.view.book.share.BookWidget;

public class ZoomSettings extends BookWidget {

	public ZoomSettings(Overlay model) {
		super(model);
		loadMaxZoomFactor();
	}

	public float maxZoomFactor = 1;

	/**
	 * Reads only the "transition" group, and a missing item keeps the default; zoomEnabled is read
	 * by BookWidget. A non-numeric maxZoomFactor throws NumberFormatException.
	 */
	private void loadMaxZoomFactor() {
		WrapperItem transition = model.getValue("transition");

		if (transition != null) {
			ValueItem maxZoomItem = (ValueItem) transition.findByKey("maxZoomFactor");
			if (maxZoomItem != null) {
				if (maxZoomItem.valueItem.getText() != null) {
					maxZoomFactor = Float.valueOf(maxZoomItem.valueItem.getText());
				}
			}
		}
	}
}
