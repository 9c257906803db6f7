package com.zallato.reader.view.book;

class ProgressShowRunnable implements Runnable {
	final PageRenderTask owner;

	ProgressShowRunnable(PageRenderTask owner) {
		this.owner = owner;
	}

	public void run() {
		// The bar may already be gone if rendering finished first. 0 is View.VISIBLE.
		if (this.owner.page.busyBar != null)
			this.owner.page.busyBar.setVisibility(0);
	}
}
