/*
 * Receives a selected Category; CategoryItemClickListener makes this call on a tap.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.model.library.core.Category;

public interface CategorySelectListener3 {
	public abstract void onCategorySelected(Category item);
}
