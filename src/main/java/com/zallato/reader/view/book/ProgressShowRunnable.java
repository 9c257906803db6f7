package com.zallato.reader.view.book;

import android.view.View;

class ProgressShowRunnable implements Runnable {
	final PageRenderTask owner;

	ProgressShowRunnable(PageRenderTask owner) {
		this.owner = owner;
	}

	public void run() {
		// The bar may already be gone if rendering finished first.
		if (this.owner.page.busyBar != null)
			this.owner.page.busyBar.setVisibility(View.VISIBLE);
	}
}
