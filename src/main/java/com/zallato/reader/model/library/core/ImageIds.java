package com.zallato.reader.model.library.core;

import java.io.Serializable;

/**
 * A preview image of a product: the uuid of a resource fetched through downloadbyid.
 */
public class ImageIds implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	public String getId() {
		return id;
	}
}
