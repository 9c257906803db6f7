/*
 * Serves the pre-built PageContainers of a CoverFlowGallery. The count follows gallery.items,
 * getItem and getItemId return the position itself, and getView ignores convertView and returns
 * the same container for a position each time.
 */
package com.zallato.reader.view.book.common;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zallato.reader.view.book.animation.PageContainer;

class GalleryAdapter extends BaseAdapter {
	final CoverFlowGallery gallery;

	GalleryAdapter(CoverFlowGallery coverFlowGallery) {
		this.gallery = coverFlowGallery;
	}

	@Override
	public int getCount() {
		return gallery.items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PageContainer container = (PageContainer) gallery.items
				.get(position);
		// The page data is reapplied and host.stateController refreshes that page; any exception
		// is swallowed, so the container is still returned.
		try {
			container.setAltPageData(container.getPageData());
			gallery.host.stateController.refreshPage(position);
		} catch (Exception e) {
		}
		Log.d("zallato", "adapter update");
		return container;
	}
}
