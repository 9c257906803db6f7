/*
 * Passes the tapped search result to the search listener; position indexes directly into the
 * owner's products list, so the adapter must show that same list in the same order.
 */
package com.zallato.reader.view.library;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final StoreSearchView owner;
	
	SearchItemClickListener(StoreSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		if (owner.listener != null) {
			owner.listener.onProductSelected(owner.products.get(position));
		}
	}
}
