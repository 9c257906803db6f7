/*
 * Plain holder for the four image views of one ElementGroupAdapter item; the four slot image
 * callbacks fill these views.
 */
package com.zallato.reader.widget;

class ImageSlotHolder {
	final ElementGroupAdapter owner;
	ReaderImageView firstImage;
	ReaderImageView secondImage;
	ReaderImageView thirdImage;
	ReaderImageView fourthImage;

	ImageSlotHolder(ElementGroupAdapter owner) {
		this.owner=owner;
	}
}
