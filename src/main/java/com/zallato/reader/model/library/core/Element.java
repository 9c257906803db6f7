package com.zallato.reader.model.library.core;

import android.graphics.Bitmap;

/**
 * An item of a store home section: a book, an advertisement, a group or a category.
 */
public class Element {

	private String type, advertisementURL, name, bookTitle, thumbnail, source, sourceType;
	private int referenceTargetId;
	/** Loaded at run time, never sent. */
	private transient Bitmap image;

	public String getType() {
		return type;
	}

	public int getReferenceTargetId() {
		return referenceTargetId;
	}

	public String getAdvertisementURL() {
		return advertisementURL;
	}

	public String getName() {
		return name;
	}

	public String getBookTitle() {
		return bookTitle;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getSource() {
		return source;
	}

	public String getSourceType() {
		return sourceType;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setImage(Bitmap v) {
		this.image = v;
	}
}
