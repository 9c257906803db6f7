/*
 * Per-item click handler that InfiniteElementAdapter builds with one bound element. On a click it
 * forwards that element to the adapter's navigator and logs the element's type and target id.
 */
package com.zallato.reader.widget;

import android.util.Log;
import android.view.View;

import com.zallato.reader.model.library.core.Element;

class ElementClickListener implements View.OnClickListener {
	final InfiniteElementAdapter adapter;
	private final Element element;

	ElementClickListener(InfiniteElementAdapter adapter,
			Element e) {
		this.adapter = adapter;
		element= e;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onElementSelected(element);				
		Log.d("test",element.getType() + ", " +element.getReferenceTargetId());
	}
}
