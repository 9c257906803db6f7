/*
 * Item-click handler for StoreSection1View: it looks up the clicked position directly in the
 * shared element list and forwards that element to the navigator's onElementSelected.
 */
package com.zallato.reader.widget;

import android.view.View;
import android.widget.AdapterView;

import com.zallato.reader.model.library.core.Element;

class FlowItemClickListener implements AdapterView.OnItemClickListener {
	final StoreSection1View owner;

	FlowItemClickListener(StoreSection1View owner) {
		this.owner = owner;
	}	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
						   	   				 					
		Element element = owner.elements.get(pos);
		owner.listener.onElementSelected(element);
	}
	
	
}
