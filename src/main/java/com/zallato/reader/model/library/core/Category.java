/*
 * Forms a node in a category tree: an id, a name and a product reference, plus a List of child
 * Category objects. The list is stored and returned by reference and stays null until set, so code
 * that walks the tree must check it for null.
 */
package com.zallato.reader.model.library.core;

import java.util.List;

public class Category {
	private String categoryID;
	private List<Category> categoryList;
	private String name;
	private String productRef;

	public String getCategoryID() {
		return categoryID;
	}

	public List<Category> getCategoryList() {
		return categoryList;
	}

	public String getName() {
		return name;
	}

	public String getProductRef() {
		return productRef;
	}

	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}

	public void setCategoryList(List<Category> categoryList) {
		this.categoryList = categoryList;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProductRef(String productRef) {
		this.productRef = productRef;
	}

}
