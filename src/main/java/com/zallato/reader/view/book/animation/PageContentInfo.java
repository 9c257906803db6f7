/*
 * Holds a page's content path and the origin point read with it.
 */
package com.zallato.reader.view.book.animation;

public class PageContentInfo {
	public String content;
	public float originX;
	public float originY;
}
