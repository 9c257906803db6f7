/*
 * Reads a cover-image overlay's settings from its model during construction: the cover image path
 * and size, the decoration image path and size, and whether the play button is disabled. The
 * loaders run after super, so the model is set by then. Anything missing keeps its default of
 * null, 0 or false. useThumbnailUtils is the inverse of isExternal.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.Reference;
import com.zallato.reader.model.book.core.TextItem;
import com.zallato.reader.model.book.core.ValueItem;

/**
 * cover image state model.
 * 
 * 
 */
public class CoverImageState extends SliderElement {

	public String coverImagePath;
	public float coverImageWidth;
	public float coverImageHeight;
	public String decorationImagePath;
	public float decorationImageWidth;
	public float decorationImageHeight;
	public boolean playButtonDisabled;
	/** ThumbnailUtils reads only local files, so remote videos take their first frame another way. */
	public boolean useThumbnailUtils;
	
	public CoverImageState(Overlay model) {
		super(model);
		loadAutoPlay();
		loadInertia();	
		loadPan();
		useThumbnailUtils = !isExternal;
	}

	private void loadAutoPlay() {
		Reference ref = null;
		// Path from the "coverImage" reference; the first two links give its width and height as
		// floats.
		ref = (Reference) this.model.getReference("coverImage");
		if (ref != null) {
			coverImagePath = ref.info.getPath();

			if (ref.links.size() > 0) {
				coverImageWidth = Float.parseFloat((String) ((TextItem) ref.links.itemAt(0)).getValue());
				coverImageHeight = Float.parseFloat((String) ((TextItem) ref.links.itemAt(1)).getValue());
			}
		}
	}
	
	private void loadInertia() {
		// Same layout as the cover image, read from "decorationImage".
		Reference ref = (Reference) this.model.getReference("decorationImage");
		if (ref != null) {
			decorationImagePath = ref.info.getPath();

			if (ref.links.size() > 0) {
				decorationImageWidth = Float.parseFloat((String) ((TextItem) ref.links.itemAt(0))
						.getValue());
				decorationImageHeight = Float.parseFloat((String) ((TextItem) ref.links.itemAt(1))
						.getValue());
			}
		}
	}
	
	private void loadPan() {
		ValueItem playButtonDisabledItem = (ValueItem) this.model.properties
				.findByKey("isPlayButtonDisabled");
		if (playButtonDisabledItem != null) {
			String text = playButtonDisabledItem.valueItem.getText();
			// Null or empty text leaves false. parseBoolean gives true only for "true" in any
			// case, and false for anything else.
			if (text != null && !"".equals(text)) {
				playButtonDisabled = Boolean.parseBoolean(text);
			}
		}
	}
}
