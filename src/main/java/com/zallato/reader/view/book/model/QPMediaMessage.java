package com.zallato.reader.view.book.model;

import java.io.Serializable;

/**
 * State of a media overlay, broadcast under the extra "overlayInfo".
 */
public class QPMediaMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	public String overlayId;
	public int pageNum;
	public MediaState playState;
	public ScreenState screenState;
}
