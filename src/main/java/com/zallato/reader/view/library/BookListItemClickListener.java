/*
 * Hides the category panel on any book tap and passes the tapped product to the callback, taking
 * it from the list the adapter shares.
 */
package com.zallato.reader.view.library;

import android.view.View;
import android.widget.AdapterView;

class BookListItemClickListener implements AdapterView.OnItemClickListener{

	final BookListView  owner;                        
	  											
	BookListItemClickListener(BookListView owner){
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		owner.hideCategories();
		if(owner.callback != null) {
			owner.callback.onProductClicked(owner.products.get(position));
		}
	}

}
