/*
 * Appends the next page of pending cloud products to the shown list and hides the progress bar.
 */
package com.zallato.reader.view.library.fragment;

import android.view.View;

import com.zallato.reader.model.library.core.Product;

class UnlocalShowRunnable implements Runnable {
	final UnlocalVisibleRangeListener parent;

	UnlocalShowRunnable(UnlocalVisibleRangeListener p) {
		parent = p;
	}

	@Override
	public void run() {
		// Moves at most one page: with pageSize 20, 25 pending products move 20, and 5 pending
		// move 5.
		int toBeAddedNumber = parent.fragment.pendingProducts.size() > parent.fragment.pageSize ? parent.fragment.pageSize
				: parent.fragment.pendingProducts.size();
		for (int k = 0; k < toBeAddedNumber; k++) {
			Product product = parent.fragment.pendingProducts.remove(0);
			parent.fragment.products.add(product);
		}
		parent.fragment.progressBar.setVisibility(View.GONE);
	}
}
