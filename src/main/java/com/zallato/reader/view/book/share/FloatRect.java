package com.zallato.reader.view.book.share;

/***
 * A value object holding the bounds of a view.
 * */

public class FloatRect {
	
	public float top;
	public float left;
	public float bottom;
	public float right;

	public FloatRect() {
		super();
	}

	/**
	 * Arguments run left, top, right, bottom, unlike the field order.
	 */
	public static FloatRect of(float left, float top, float right, float bottom) {
		FloatRect result = new FloatRect();

		result.left = left;
		result.top = top;
		result.right= right;
		result.bottom = bottom;

		return result;
	}

}
