/*
 * Routes selections on the store home tab to its view stack. Categories, groups, sections and
 * category elements push a book list through addBookListView, and a book element pushes a detail
 * view. An advertisement element opens its URL in another activity. Selecting an element or a
 * section refreshes the tab first.
 */
package com.zallato.reader.view.library;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zallato.reader.model.library.core.Category;
import com.zallato.reader.model.library.core.Element;
import com.zallato.reader.model.library.core.Section;

class StoreHomeCallback implements StoreNavigator {
	
	final StoreHomeTabView  owner;                        
	  											
	StoreHomeCallback(StoreHomeTabView owner){
		this.owner = owner;
	}

	@Override
	public void onShowCategories() {
		// The new category list reports choices to the tab's tabChangeListener.
		CategoryListView list = new CategoryListView(owner.context, owner.homeViewListener);
		list.setListener(owner.tabChangeListener);
		owner.stackView.addView(list);
		owner.stackView.showNext();
	}

	@Override
	public void onCategorySelected(Category category) {
		owner.addBookListView(BookListType.PRODUCT_BOOK_LIST, category.getCategoryID(), category.getName());
	}

	@Override
	public void onElementSelected(Element element) {
		owner.refresh();
		// Element types are matched as exact strings; any other type only refreshes the tab.
		if(element.getType().equals("book")) {
			BookDetailView bookDetailView = new BookDetailView(owner.context, element.getReferenceTargetId(), owner.homeListener);
			// Views after the current one are removed before the detail view is added, so showNext
			// lands on it.
			owner.stackView.removeViewsAfterCurrent();
			owner.stackView.addView(bookDetailView);
			owner.stackView.showNext();
		}
		else if(element.getType().equals("advertisement")) {
			try {
				Uri uri = Uri.parse(element.getAdvertisementURL());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			    owner.context.startActivity(intent);
			}
			catch(Exception e) {
				Log.d("reader","can't handle action: " + element.getAdvertisementURL());
			}
		}
		else if(element.getType().equals("group")) {
			owner.addBookListView(BookListType.STORE_GROUP_BOOK_LIST, String.valueOf(element.getReferenceTargetId()) 
					,element.getName());
		}
		else if(element.getType().equals("category")) {
			owner.addBookListView(BookListType.PRODUCT_BOOK_LIST, String.valueOf(element.getReferenceTargetId()) 
					,element.getName());
		}
	}

	@Override
	public void onSectionSelected(Section section) {
		owner.refresh();
		owner.addBookListView(BookListType.SECTION_MORE_BOOK_LIST, String.valueOf(section.getSectionId()) ,section.getName());
	}

	@Override
	public void onShowPrevious() {
		owner.stackView.showPrevious();
		owner.stackView.removeViewsAfterCurrent();
	}

	@Override
	public void onRefresh() {
		owner.refresh();
	}

}
