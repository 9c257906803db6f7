/*
 * A SliderElement built from an Overlay, adding no fields or behaviour.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;

public class MediaModel extends SliderElement{


	public MediaModel(Overlay model){
		super(model);

	}
	
	
}
