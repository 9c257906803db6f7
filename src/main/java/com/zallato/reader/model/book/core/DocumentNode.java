/*
 * Root of a parsed book: the constructor creates its page catalog, catalog, child list, metadata
 * root and loader group, each given this node where it needs one. Reserved property names live in
 * one string table, and keyFor maps a ReservedKey to its entry by ordinal, so every holder reads
 * properties under the same names. parse passes the stream to the BookParser and returns the
 * parser's root node, or null when parsing fails.
 */
package com.zallato.reader.model.book.core;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

public class DocumentNode extends PropertyHolder {
	// static field
	public static String[] reservedKeys = { "__top__", "__left__", "__width__",
			"__height__", "__catalog__", "__zIndex__", "__pageIndex__",
			"__isPassive__", "fullScreenModeEnabled", "backgroundColor",
			"backgroundOpacity", "superoverlay", "superoverlayStateId",
			"hasreversibleAction", "resumable" };
	/**
	 * Filled on the first keyFor call and reused afterwards; it is a fixed-size list view backed
	 * by reservedKeys.
	 */
	public static List keyList;

	private String uri;
	private ChildList children;
	private ContentRoot metadata;
	private PageCatalog pageCatalog;
	private CatalogHolder catalog;

	GroupItem loader;

	protected DocumentNode(String uri) {
		this.setUri(uri);
		this.setPageCatalog(new PageCatalog(false));
		this.setCatalog(new CatalogHolder(false));
		this.setChildren(ChildList.create(this));
		this.setMetadata(ContentRoot.create(this));

		loader = GroupItem.create(this);
	}

	public static DocumentNode parse(InputStream paramInputStream) {
		BookParser parser = BookParser.getInstance();
		boolean result = parser.parse(paramInputStream);
		return result ? parser.rootItem : null;
	}

	/**
	 * Lookup is by ordinal, so a ReservedKey constant whose ordinal is past the fifteenth entry
	 * throws IndexOutOfBoundsException.
	 */
	static String keyFor(ReservedKey paramQPReservedKey) {
		if (keyList == null)
			keyList = Arrays.asList(reservedKeys);
		return (String) keyList.get(paramQPReservedKey.ordinal());
	}

	void setMetadata(ContentRoot metadata) {
		this.metadata = metadata;
	}

	void setCatalog(CatalogHolder catalog) {
		this.catalog = catalog;
	}

	void setChildren(ChildList children) {
		this.children = children;
	}


	void setPageCatalog(PageCatalog pageCatalog) {
		this.pageCatalog = pageCatalog;
	}

	void processItems() {
		for (Object entryItem : loader.items) {
		}
	}

	void runPendingAction() {
		PendingAction.runAndRemove(this.getUri());
	}

	public String getUri() {
		return uri;
	}

	public ChildList getChildren() {
		return children;
	}

	public PageCatalog getPageCatalog() {
		return pageCatalog;
	}

	public CatalogHolder getCatalog() {
		return catalog;
	}

	void setUri(String uri) {
		this.uri = uri;
	}
}
