/*
 * Maps a click in the endlessly repeating cover flow back to a real element and passes that
 * element to the store navigator.
 */
package com.zallato.reader.widget;

import android.view.View;
import android.widget.AdapterView;

import com.zallato.reader.model.library.core.Element;

class CoverFlowItemClickListener implements AdapterView.OnItemClickListener {
	final CoverFlowBanner owner;

	CoverFlowItemClickListener(CoverFlowBanner owner) {
		this.owner = owner;
	}	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Positions repeat the list, so with 3 elements, position 1502 resolves to 1502 % 3 = 2.
		Element element = owner.elements.get(pos % owner.elements.size() );   	   				 					
		owner.listener.onElementSelected(element);
	}
	
	
}
