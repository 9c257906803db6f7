/*
 * Holds four separate Element slots, each with its own getter and setter; a slot never set stays
 * null, so its getter returns null.
 */
package com.zallato.reader.model.library.core;

/**
 * Up to four elements shown together in one cell of a section.
 */
public class ElementGroup {

	/**
	 * Slots one to four are the positions in the cell; nothing requires them to be filled in order
	 * or all at once.
	 */
	private Element element1, element2, element3, element4;

	public Element getElement1() {
		return element1;
	}

	public Element getElement2() {
		return element2;
	}

	public Element getElement3() {
		return element3;
	}

	public Element getElement4() {
		return element4;
	}

	public void setElement1(Element v) {
		this.element1 = v;
	}

	public void setElement2(Element v) {
		this.element2 = v;
	}

	public void setElement3(Element v) {
		this.element3 = v;
	}

	public void setElement4(Element v) {
		this.element4 = v;
	}
}
