/*
 * Named entry that points at an Overlay and carries an index, which is 0 until setIndex is called.
 */
package com.zallato.reader.model.book.core;

class OverlayRef extends NamedItem {
	private Overlay overlay;
	private int index;

	OverlayRef(Overlay overlay) {
		setOverlay(overlay);
	}

	Overlay getOverlay() {
		return overlay;
	}

	void setIndex(int index) {
		this.index = index;
	}

	void setOverlay(Overlay overlay) {
		this.overlay = overlay;
	}

	public int getIndex(){
		return this.index;
	}
}
