/*
 * Builds one outline entry from a PageCatalog. Title and description are copied only when present,
 * the page number comes from the catalog's page reference, and a thumbnail path is taken from a
 * "thumbnail" property when the catalog has properties.
 */
package com.zallato.reader.view.book.model;

import com.zallato.reader.model.book.core.PageCatalog;
import com.zallato.reader.model.book.core.ValueItem;

public class QPContentOutlineItem {
	public String title;
	public String description;
	public int page;
	public int level;
	public String thumbnailResource;
	public static QPContentOutlineItem parseOutline(PageCatalog catalog){
		QPContentOutlineItem item = new QPContentOutlineItem();
		if(catalog.getTitle() != null)
			item.title = catalog.getTitle();
		if(catalog.getDescription() != null)
			item.description = catalog.getDescription();
		// The catalog must carry a page reference; its index is copied as is, with no offset
		// applied.
		item.page = catalog.getPageReference().info.index;
		if(catalog.properties != null){
			// The lookup runs twice, once to test and once to read; the thumbnail's value must
			// hold a reference whose info gives the path.
			if((ValueItem) catalog.properties.findByKey("thumbnail") != null){
				item.thumbnailResource = ((ValueItem) catalog.properties.findByKey("thumbnail")).valueItem.getReference().info.getPath();
			}
		}
		return item;
	}
}
