/*
 * Navigation callbacks raised by store views: refresh, selecting a section, category or element,
 * showing the categories and going back.
 */
package com.zallato.reader.view.library;

import com.zallato.reader.model.library.core.Category;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.model.library.core.Section;

public interface StoreNavigator {
	public void onRefresh();
	public void onSectionSelected(Section section);
	public void onCategorySelected(Category category);
	public void onElementSelected(Element element);
	public void onShowCategories();
	public void onShowPrevious();
}
