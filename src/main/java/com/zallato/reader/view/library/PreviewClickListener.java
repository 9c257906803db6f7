/*
 * Opens PreviewImageActivity with the product's full preview list and the index of the clicked
 * preview.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class PreviewClickListener implements View.OnClickListener {
	final BookDetailView owner;

	PreviewClickListener(BookDetailView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must hold an Integer index; a null tag throws during unboxing.
		int pos = (Integer) v.getTag();
		Intent intent = new Intent();
		intent.setClass(owner.context, PreviewImageActivity.class);
		intent.putExtra("preview", (Serializable) owner.product.getPreviews());
		intent.putExtra("position", pos);
		owner.context.startActivity(intent);
	}
}
