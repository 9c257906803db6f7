/*
 * Reads the isScrollIndicatorDisabled property at construction, which WebPage2 uses to hide the
 * web view's scroll bars.
 */
package com.zallato.reader.view.book.animation;

import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.ValueItem;
import com.zallato.reader.view.book.share.BookWidget;

public class WebPageSettings extends BookWidget{

	public boolean scrollIndicatorDisabled;
	
	public WebPageSettings(Overlay model) {
		super(model);
		scrollIndicatorDisabled = false;
		loadScrollIndicatorDisabled();
	}

	private void loadScrollIndicatorDisabled() {
		ValueItem item = (ValueItem) model.properties.findByKey("isScrollIndicatorDisabled");
		if (item != null) {
			String value = item.valueItem.getText();
			// A missing or empty value keeps false; Boolean.parseBoolean gives true only for
			// "true", ignoring case.
			if (value != null && !"".equals(value)) {
				scrollIndicatorDisabled = Boolean.parseBoolean(value);
			}
		}
	}
	
	
}
