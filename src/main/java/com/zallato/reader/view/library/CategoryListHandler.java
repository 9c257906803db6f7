/*
 * On message 1, rebuilds the category list from the catalog response. For every message it then
 * hides the loading indicator: the inline progress bar once the view is initialized, or the
 * activity's progress dialog before that.
 */
package com.zallato.reader.view.library;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.zallato.reader.StringIds;
import com.zallato.reader.infrastructure.App;
import com.zallato.reader.model.library.core.Catalog;
import com.zallato.reader.model.library.core.Category;

import java.util.List;

class CategoryListHandler extends Handler {
	final CategoryListView view;

	CategoryListHandler(CategoryListView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Clearing first makes a reload replace the list instead of adding to it. A null
			// catalog map leaves the list empty.
			view.categories.clear();
			List<Catalog> catalogs = view.catalogResponse.getCatalogMap();
			if (catalogs != null) {
				view.categories.addAll(view.convertCatalogs(catalogs));
				// In local mode, an entry for the store master catalog, labelled with the "all"
				// string, goes to index 0 ahead of the converted categories.
				if (view.localMode) {
					Category item = new Category();
					item.setCategoryID(App.getStoreMasterCatalogId());
					item.setName(view.context.getResources().getString(
							StringIds.category_list_all));
					view.categories.add(0, item);
				}
			}
			view.adapter.setCategories(view.categories);
			view.adapter.notifyDataSetChanged();
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.listView
					.getLayoutParams();
			// The height is fixed at 280 px only after initialization and only with more than
			// MAX_ITEMS entries. This handler never shrinks it back.
			if (view.initialized && (view.categories.size() > CategoryListView.MAX_ITEMS)) {
				params.height = 280;// px
				view.listView.setLayoutParams(params);
			}
			view.listView.invalidateViews();
			break;
		}
		if (view.initialized) {
			view.progressBar.setVisibility(View.GONE);
		} else {
			BaseActivity activity = (BaseActivity) view.context;
			activity.dismissProgressDialog();
		}
	}
}
