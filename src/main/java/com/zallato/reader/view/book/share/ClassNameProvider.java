package com.zallato.reader.view.book.share;

import java.util.HashMap;

/**
 * A provider of the Overlay view class names by key.
 * */

public interface ClassNameProvider {
	
	/**
	 * Keys map to fully qualified class names of the Overlay views.
	 */
	public HashMap getClassNames();

}
