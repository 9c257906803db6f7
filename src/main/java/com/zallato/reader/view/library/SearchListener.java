/*
 * Callbacks the search view raises for the shelf button and for a picked result.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.model.library.core.Product;

public interface SearchListener {
	public void onShelfClick();
	public void onProductSelected(Product product);
}
