/*
 * Paging for the cloud list: on a page request it shows the progress bar and appends pending
 * products after a delay, and on scroll it loads covers for visible products that lack one.
 */
package com.zallato.reader.view.library.fragment;

import android.os.Handler;
import android.view.View;

import com.zallato.reader.util.PageChangeListener;

class UnlocalVisibleRangeListener implements PageChangeListener {
	final LibraryUnlocalFragment fragment;

	UnlocalVisibleRangeListener(LibraryUnlocalFragment libraryUnlocalFragment) {
		fragment = libraryUnlocalFragment;
	}

	@Override
	public void onPageRequested(int start, int end) {
		if (fragment.pendingProducts != null && fragment.pendingProducts.size() > 0) {
			fragment.progressBar.setVisibility(View.VISIBLE);
			// new Handler() binds to the calling thread's looper, and the page is moved one second
			// later.
			new Handler().postDelayed(new UnlocalShowRunnable(this),
					1000);
		}
	}

	@Override
	public void onVisibleRangeChanged(int start, int end) {
		for (int i = start; i < end + 1; i++) {
			if (fragment.products.get(i).getCoverImage() == null
					|| fragment.products.get(i).getCoverImage().isRecycled()) {
				fragment.loader.loadImage(fragment.products.get(i)
						.getThumbnail(), i);
			}
		}
	}
}
