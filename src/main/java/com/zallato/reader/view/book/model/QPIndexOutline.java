/*
 * Builds an index entry for one overlay listed in an OverlayCatalog. The label, page number and
 * overlay id come from the catalog's overlay reference. The matching Overlay is then found on its
 * page in the shared ReaderState book, and is wrapped in a SliderElement to get the resource URL
 * and whether it is external.
 */
package com.zallato.reader.view.book.model;

import com.zallato.reader.app.ReaderState;
import com.zallato.reader.model.book.core.Overlay;
import com.zallato.reader.model.book.core.OverlayCatalog;
import com.zallato.reader.model.book.core.Resource;
import com.zallato.reader.model.book.core.ResourceList;
import com.zallato.reader.view.book.animation.SliderElement;

public class QPIndexOutline {
	public String label;
	public int pageNumber;
	public String type;
	public String overlayId;
	public String resourceURL;
	public boolean isOnlineResource;
	public static QPIndexOutline parseIndexOutline(OverlayCatalog catalog, String type){
		QPIndexOutline outline = new QPIndexOutline();
		outline.label = catalog.getName();
		outline.pageNumber = catalog.getOverlayReference().info.index;
		outline.type = type;
		outline.overlayId = catalog.getOverlayReference().info.getId();
		Resource res = null;
		int pageNumber = catalog.getOverlayReference().info.index;
		// The reference index is treated as 1-based, so index 3 reads the page child at position
		// 2.
		res = (Resource) ReaderState.getInstance().bookCore.getChildren().itemAt(pageNumber - 1);
		ResourceList list = res.getResourceList();
		SliderElement item = null;
		// The loop does not stop at a match, so if several overlays share the id, the last one
		// wins. Each match is handed its page resource before it is wrapped.
		for (int i = 0; i < list.size(); i++) {
			Overlay overlay = (Overlay) list.itemAt(i);
			if(overlay.key.equals(catalog.getOverlayReference().info.getId())){
				overlay.setResource(res);
				item = new SliderElement(overlay);
			}
		}
		// With no matching overlay, resourceURL stays null and isOnlineResource stays false.
		if(item != null){
			outline.resourceURL = item.url;
			outline.isOnlineResource = item.isExternal;
		}
		return outline;
	}
}
