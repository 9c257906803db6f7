package com.zallato.reader.model.library.core;

/**
 * One rectangle of a highlight, one per text line. Only the first one carries the text.
 */
public class HighlightInfo {

	private float x, y, width, height;
	private String text;

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getText() {
		return text;
	}

	public void setX(float v) {
		this.x = v;
	}

	public void setY(float v) {
		this.y = v;
	}

	public void setWidth(float v) {
		this.width = v;
	}

	public void setHeight(float v) {
		this.height = v;
	}

	public void setText(String v) {
		this.text = v;
	}
}
