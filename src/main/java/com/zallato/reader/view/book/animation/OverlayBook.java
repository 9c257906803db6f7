/*
 * Model wrapper that, at construction, copies the text of each entry in the "overlayRefs" map into
 * overlays. The list stays empty when the map is absent.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.StringValue;
import com.zallato.reader.view.book.share.BookWidget;

import java.util.ArrayList;
import java.util.List;

public class OverlayBook extends BookWidget {

	private static String OVERLAY_REFS_KEY = "overlayRefs";

	/**
	 * List of overlay refs
	 */
	private List overlays;

	/**
	 * Create new book model
	 * 
	 * @param model
	 */
	public OverlayBook(Overlay model) {
		super(model);
		loadAutoPlay();
	}

	private void loadAutoPlay() {  
		overlays = new ArrayList();
		if(this.model.getMap(OVERLAY_REFS_KEY)!=null)
		{
		for (int i = 0; i < this.model.getMap(OVERLAY_REFS_KEY).size(); i++) {
			// Each map entry must be a StringValue, or the cast throws.
			StringValue item = (StringValue) this.model.getMap(OVERLAY_REFS_KEY).itemAt(i);
			overlays.add(item.getText());
		}
	}

	}
}
